package com.base.lib.common.util.log;

import android.util.Log;

/** Log lines of the video tab. */
public final class VpLogger {
    public static void log(String msg) {
        Log.d("vp", msg);
    }
}
