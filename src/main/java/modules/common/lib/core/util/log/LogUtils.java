package modules.common.lib.core.util.log;

import android.util.Log;

/** One-string debug log under one tag. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String message) {
        Log.d("LogUtils", message);
    }
}
