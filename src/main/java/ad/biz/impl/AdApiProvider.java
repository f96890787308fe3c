/*
 * Routes ad requests through one provider: preloading an ad by name, attaching an ad item to a
 * container, and checking whether an ad is cached. Each method first reads the ad config from the
 * AdManager singleton, then looks up the AdData for the item's name with index 0. If either is
 * missing, the call stops early. preloadAd and addAdToContainer send an ERROR result to the
 * consumer, while hasCacheAd only logs. preloadAd queues a PreloadTask unless the ad is already
 * cached. addAdToContainer builds an AdSession and returns it only when attaching succeeds.
 */
package ad.biz.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.vellafen.apiimpl.ad.session.AbstractSession;
import com.vellafen.apiimpl.ad.session.AdSession;

import app.ad.api.common.Consumer;
import app.ad.api.sdk.ad.AdManager;
import app.ad.api.sdk.ad.IAd;
import app.ad.api.sdk.ad.model.AdResult;
import app.ad.api.sdk.ad.model.data.AdConfig;
import app.ad.api.sdk.ad.model.data.AdData;
import app.ad.api.sdk.ad.model.data.AdItem;
import app.ad.api.sdk.ad.model.data.ErrorCode;
import app.ad.api.sdk.ad.view.AdContainer;
import app.ad.api.sdk.ad.view.AdSessionBase;
import app.ad.api.sdk.log.AdLogger;
import app.ad.biz.impl.loader.AdPreloader;
import app.ad.biz.impl.loader.cache.AdCacheManager;
import app.ad.biz.impl.loader.cache.PreloadTask;

@Route(path = "/ad_biz/api")
public final class AdApiProvider implements IAd, IProvider {

    @Override
    public void init(Context context) {
        // Nothing to set up.
    }

    @Override
    public boolean preloadAd(String name,
            Consumer<AdResult<AdItem>> consumer) {
        // Kotlin default-argument constructor: only the name is given.
        AdItem item = new AdItem(name, null, null, 0, 0, 30, null);
        AdConfig adConfig = AdManager.Companion.getInstance().getAdConfig();
        if (adConfig == null) {
            consumer.accept(new AdResult<>(item, ErrorCode.ERROR, "adConfig is null"));
            // A false return means nothing was queued, and the consumer has already received the
            // error.
            return false;
        }
        AdData adData = adConfig.getAdData(name, 0);
        if (adData == null) {
            consumer.accept(new AdResult<>(item, ErrorCode.ERROR, "adData is null"));
            return false;
        }
        // An ad that is already cached is reported as an error and not queued again, so repeated
        // preload calls for one name do not queue duplicate tasks.
        if (AdCacheManager.Companion.getInstance().isCached(adData)) {
            consumer.accept(new AdResult<>(item, ErrorCode.ERROR, "adName:" + name + " already cache"));
            return false;
        }
        // Returning true only means the task was queued; the load outcome reaches the consumer
        // later through the task.
        AdPreloader.Companion.getInstance().enqueue(new PreloadTask(item, adData, consumer));
        return true;
    }

    @Override
    public AdSessionBase addAdToContainer(AdItem item, AdContainer adContainer,
            Consumer<AdResult<AdItem>> consumer) {
        AdManager.Companion managerCompanion = AdManager.Companion;
        AdConfig adConfig = managerCompanion.getInstance().getAdConfig();
        if (adConfig == null) {
            consumer.accept(new AdResult<>(item, ErrorCode.ERROR, "广告配置未加载"));
            // Every null return from this method follows an error result sent to the consumer, so
            // callers get both signals.
            return null;
        }
        AdData adData = adConfig.getAdData(item.getName(), 0);
        if (adData == null) {
            consumer.accept(new AdResult<>(item, ErrorCode.ERROR, "该广告位不存在"));
            return null;
        }
        // Items without an expiry get one derived from the ad's cache duration.
        if (item.getExpireTime() <= 0) {
            item.setExpireTime(managerCompanion.getInstance().toExpireTime(adData.getCacheDuration()));
        }
        AbstractSession session = new AdSession(item, adData, consumer);
        // The session attaches at the item's own position. On failure the session is dropped and
        // an error result is sent instead.
        if (session.attach(adContainer, item.getPosition())) {
            return session;
        }
        consumer.accept(new AdResult<>(item, ErrorCode.ERROR, "广告添加失败"));
        return null;
    }

    @Override
    public boolean hasCacheAd(String name) {
        AdConfig adConfig = AdManager.Companion.getInstance().getAdConfig();
        if (adConfig == null) {
            AdLogger.log$default(AdLogger.INSTANCE, "AdImpl", "hasCacheAd error: adConfig is null", null, 4, null);
            return false;
        }
        AdData adData = adConfig.getAdData(name, 0);
        if (adData != null) {
            // This method has no consumer, so failures show only as a log line and a false return.
            return AdCacheManager.Companion.getInstance().isCached(adData);
        }
        AdLogger.log$default(AdLogger.INSTANCE, "AdImpl", "hasCacheAd error: adData is null", null, 4, null);
        return false;
    }
}
