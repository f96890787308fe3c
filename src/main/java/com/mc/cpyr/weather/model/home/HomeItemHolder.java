package com.mc.cpyr.weather.model.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.frame.news.render.ItemRenderer;

import app.ad.api.sdk.ad.IAd;
import app.ad.api.sdk.ad.model.data.AdItem;
import app.ad.api.sdk.ad.model.data.ErrorCode;
import app.ad.api.sdk.ad.view.AdContainer;

/**
 * One ad slot of the home page, by slot name: refresh asks the ad API (/ad_biz/api) for the slot's
 * ad and shows it in the holder's container, laid out by the renderer; with no ad it stays hidden.
 */
public final class HomeItemHolder {
    private final String name;
    private final ItemRenderer renderer;
    private final AdContainer container;

    public HomeItemHolder(Context context, String name, ItemRenderer renderer, Activity activity) {
        this.name = name;
        this.renderer = renderer;
        this.container = new AdContainer(activity);
        container.setVisibility(View.GONE);
    }

    public final View getView() {
        return container;
    }

    public final void refresh() {
        IAd ad = (IAd) ARouter.getInstance().build("/ad_biz/api").navigation();
        if (ad == null) {
            return;
        }
        if (ad.hasCacheAd(name)) {
            show(ad);
        } else {
            ad.preloadAd(name, result -> {
                if (result.getCode() == ErrorCode.SUCCESS) {
                    show(ad);
                }
            });
        }
    }

    private void show(IAd ad) {
        AdItem item = new AdItem(name, null, null, 0, 0L);
        container.removeAllViews();
        ad.addAdToContainer(item, container, result -> {
            boolean shown = result.getCode() == ErrorCode.SUCCESS;
            if (shown) {
                renderer.render(container);
            }
            container.setVisibility(shown ? View.VISIBLE : View.GONE);
        });
    }
}
