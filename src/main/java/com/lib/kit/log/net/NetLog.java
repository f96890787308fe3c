/*
 * Writes under the one tag NetLog at two levels.
 */
package com.lib.kit.log.net;

import android.util.Log;

/** The home screen's log lines. */
public final class NetLog {
    private NetLog() {
    }

    /**
     * Debug level.
     */
    public static void log(String msg) {
        Log.d("NetLog", msg);
    }

    /**
     * Info level.
     */
    public static void info(String msg) {
        Log.i("NetLog", msg);
    }
}
