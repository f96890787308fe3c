// Stand-in for the ad SDK's platform registry (not served): one splash platform.
package ad.model;

import android.content.Context;

import ad.sdk.base.platform.splash.SplashPlatform;

public class AdSdkHolder {
    private static final AdSdkHolder INSTANCE = new AdSdkHolder();
    private final SplashPlatform splashPlatform = new SplashPlatform();

    public static AdSdkHolder getInstance() {
        return INSTANCE;
    }

    public SplashPlatform getSplashPlatform(Context context) {
        return splashPlatform;
    }
}
