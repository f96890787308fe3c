package app.main.core.ui.util.log;

import android.util.Log;

/** Log lines of the main screen. */
public final class AppLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
