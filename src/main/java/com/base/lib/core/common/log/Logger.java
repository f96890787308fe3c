package com.base.lib.core.common.log;

import android.util.Log;

/** The data layer's log line. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Logger", String.valueOf(message));
    }
}
