/*
 * Writes error and info lines under the fixed tag "feed". tag gives a Tagged that writes error
 * lines under the caller's own tag instead.
 */
package app.common.log;

import android.util.Log;

/** Log lines of the news feed. */
public final class FeedLog {
    public static void e(String msg) {
        Log.e("feed", msg);
    }

    public static void i(String msg) {
        Log.i("feed", msg);
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static final class Tagged {
        private final String tag;

        public Tagged(String tag) {
            this.tag = tag;
        }

        public final void e(String msg) {
            Log.e(this.tag, msg);
        }
    }
}
