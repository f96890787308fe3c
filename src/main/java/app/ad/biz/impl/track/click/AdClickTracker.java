package app.ad.biz.impl.track.click;

import android.os.SystemClock;

/** Notes when the user is back in a host activity (for instance from an ad's landing page). */
public final class AdClickTracker {
    public static long hostResumedAt;

    public static void onHostResumed() {
        hostResumedAt = SystemClock.elapsedRealtime();
    }
}
