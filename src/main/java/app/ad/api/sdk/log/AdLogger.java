package app.ad.api.sdk.log;

import android.util.Log;

/** The ad code's logger (a Kotlin object with a default-argument log). */
public final class AdLogger {
    public static final AdLogger INSTANCE = new AdLogger();

    private AdLogger() {
    }

    public final void log(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    /** Mask bit 4: t takes its default, null. */
    public static void log$default(AdLogger logger, String tag, String msg, Throwable t, int mask, Object marker) {
        logger.log(tag, msg, (mask & 4) != 0 ? null : t);
    }
}
