// Stand-in for the ad SDK's thread helper (not served): posts to the main looper.
package ad.sdk.base.util.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {
    private static final ThreadHelper INSTANCE = new ThreadHelper();

    public static ThreadHelper getInstance() {
        return INSTANCE;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
