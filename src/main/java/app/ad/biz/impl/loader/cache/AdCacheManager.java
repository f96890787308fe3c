package app.ad.biz.impl.loader.cache;

import java.util.HashMap;

import ad.model.AdInfo;
import app.ad.api.sdk.ad.model.data.AdData;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The loaded ads, one a slot, each until its expiry (a ms timestamp, 0 for none). */
public final class AdCacheManager {
    public static final Companion Companion = new Companion(null);
    private static final AdCacheManager instance = new AdCacheManager();
    private final HashMap<String, AdInfo> ads = new HashMap<>();
    private final HashMap<String, Long> expireTimes = new HashMap<>();

    public final synchronized boolean isCached(AdData adData) {
        Long expireTime = expireTimes.get(adData.getName());
        return expireTime != null && (expireTime == 0 || System.currentTimeMillis() < expireTime);
    }

    public final synchronized void put(AdData adData, AdInfo info, long expireTime) {
        ads.put(adData.getName(), info);
        expireTimes.put(adData.getName(), expireTime);
    }

    /** Takes the slot's cached ad out, or gives null when there is none or it has expired. */
    public final synchronized AdInfo take(AdData adData) {
        AdInfo info = isCached(adData) ? ads.get(adData.getName()) : null;
        ads.remove(adData.getName());
        expireTimes.remove(adData.getName());
        return info;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AdCacheManager getInstance() {
            return instance;
        }
    }
}
