// Stand-in for the ad SDK's settings (not served): no pause on full-screen ads.
package ad.model;

import android.app.Application;

public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPauseOnFullScreenAd() {
        return false;
    }

    public void pauseApp() {
    }

    public void resumeApp() {
    }

    public void notifyAppPaused() {
    }

    public void notifyAppResumed() {
    }

    public Application getApplication() {
        return null;
    }
}
