/*
 * Creates a logger bound to one tag that writes info or debug lines to the Android log under that
 * tag.
 */
package base.log;

import android.util.Log;

/** Log lines under one tag. */
public final class VLog {
    private VLog() {
    }

    public static Logger scoped(String tag) {
        // Each call returns a new Logger; nothing is cached.
        return new Logger(tag);
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public final void info(String message) {
            Log.i(tag, message);
        }

        public final void log(String message) {
            // Writes at debug level, unlike info().
            Log.d(tag, message);
        }
    }
}
