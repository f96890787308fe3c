/*
 * Loads one ad slot when run: it makes a fresh AdInfo from the slot's params, listens to it and
 * requests the ad under the item's name with "preload". When native data arrives, the item gets an
 * expiry if it has none. The AdInfo then goes into the shared AdCacheManager under that expiry,
 * and the consumer receives a SUCCESS result.
 */
package app.ad.biz.impl.loader.cache;

import com.vimedia.ad.nat.NativeData;

import ad.model.AdInfo;
import app.ad.api.common.Consumer;
import app.ad.api.sdk.ad.AdManager;
import app.ad.api.sdk.ad.model.AdResult;
import app.ad.api.sdk.ad.model.data.AdData;
import app.ad.api.sdk.ad.model.data.AdItem;
import app.ad.api.sdk.ad.model.data.ErrorCode;

/** Loads one slot's ad through the ad SDK and caches it; the consumer hears once, when it has loaded. */
public final class PreloadTask implements Runnable, AdInfo.AdEventListener {
    private final AdItem item;
    private final AdData adData;
    private final Consumer<AdResult<AdItem>> consumer;
    private AdInfo info;

    public PreloadTask(AdItem item, AdData adData, Consumer<AdResult<AdItem>> consumer) {
        this.item = item;
        this.adData = adData;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        info = adData.newAdInfo();
        info.setListener(this);
        info.requestAd(item.getName(), "preload");
    }

    @Override
    public void onEvent(String name, String msg) {
    }

    @Override
    public void onNativeData(NativeData nativeData) {
        // An expiry set earlier is kept. Otherwise the slot's cache duration sets one: 30000 gives
        // now plus 30000 ms, and 0 gives 0, which means no expiry.
        if (item.getExpireTime() <= 0) {
            item.setExpireTime(AdManager.Companion.getInstance().toExpireTime(adData.getCacheDuration()));
        }
        AdCacheManager.Companion.getInstance().put(adData, info, item.getExpireTime());
        consumer.accept(new AdResult<>(item, ErrorCode.SUCCESS, ""));
    }
}
