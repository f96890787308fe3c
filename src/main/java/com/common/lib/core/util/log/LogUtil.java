package com.common.lib.core.util.log;

import android.util.Log;

/** The common library's debug log. */
public final class LogUtil {
    private LogUtil() {
    }

    public static final void log(String msg) {
        Log.d("LogUtil", msg);
    }
}
