package com.base.lib.core.common.log;

import android.util.Log;

/** Whether Logger lines of a level (1 = debug) are written. */
public final class LogConfig {
    private LogConfig() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable("Logger", Log.DEBUG + level - 1);
    }
}
