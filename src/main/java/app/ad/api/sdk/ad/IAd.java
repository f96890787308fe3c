/*
 * Declares the ad API's calls: preloading a named slot with a result callback, placing an item
 * into a container for a session handle, and asking whether a slot has a cached ad.
 */
package app.ad.api.sdk.ad;

import app.ad.api.common.Consumer;
import app.ad.api.sdk.ad.model.AdResult;
import app.ad.api.sdk.ad.model.data.AdItem;
import app.ad.api.sdk.ad.view.AdContainer;
import app.ad.api.sdk.ad.view.AdSessionBase;

/** The ad API, reached by its route "/ad_biz/api". */
public interface IAd {
    boolean preloadAd(String name, Consumer<AdResult<AdItem>> consumer);

    AdSessionBase addAdToContainer(AdItem item, AdContainer container, Consumer<AdResult<AdItem>> consumer);

    boolean hasCacheAd(String name);
}
