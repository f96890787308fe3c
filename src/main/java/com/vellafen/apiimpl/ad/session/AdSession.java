package com.vellafen.apiimpl.ad.session;

import android.view.Gravity;
import android.widget.TextView;

import com.mc.cpyr.mrhtq.R;

import ad.model.AdInfo;
import app.ad.api.common.Consumer;
import app.ad.api.sdk.ad.model.AdResult;
import app.ad.api.sdk.ad.model.data.AdData;
import app.ad.api.sdk.ad.model.data.AdItem;
import app.ad.api.sdk.ad.model.data.ErrorCode;
import app.ad.api.sdk.ad.view.AdContainer;
import app.ad.biz.impl.loader.cache.AdCacheManager;

/** Shows the slot's cached ad: its view goes into the container, and the show to the ad SDK. */
public final class AdSession extends AbstractSession {
    private final AdItem item;
    private final AdData adData;
    private final Consumer<AdResult<AdItem>> consumer;

    public AdSession(AdItem item, AdData adData, Consumer<AdResult<AdItem>> consumer) {
        this.item = item;
        this.adData = adData;
        this.consumer = consumer;
    }

    @Override
    protected boolean show(AdContainer container, int position) {
        AdInfo info = AdCacheManager.Companion.getInstance().take(adData);
        if (info == null) {
            return false;
        }
        // The SDK would render the ad's native data; its stand-in has none, so a plain labelled view shows.
        TextView view = new TextView(container.getContext());
        view.setText(R.string.ads_label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.color.ads_placeholder);
        container.addView(view, Math.min(position, container.getChildCount()));
        info.show();
        consumer.accept(new AdResult<>(item, ErrorCode.SUCCESS, ""));
        return true;
    }
}
