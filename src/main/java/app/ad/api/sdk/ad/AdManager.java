package app.ad.api.sdk.ad;

import app.ad.api.sdk.ad.model.data.AdConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Holds the ad slot config, null until the start sets it. */
public final class AdManager {
    public static final Companion Companion = new Companion(null);
    private static final AdManager instance = new AdManager();
    private AdConfig adConfig;

    public final AdConfig getAdConfig() {
        return adConfig;
    }

    public final void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /** The ms timestamp a cache duration (ms) from now; 0 (none) for no duration. */
    public final long toExpireTime(long cacheDuration) {
        return cacheDuration > 0 ? System.currentTimeMillis() + cacheDuration : 0;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AdManager getInstance() {
            return instance;
        }
    }
}
