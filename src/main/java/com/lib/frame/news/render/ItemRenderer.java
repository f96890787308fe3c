package com.lib.frame.news.render;

import app.ad.api.sdk.ad.view.AdContainer;

/** Lays out an ad slot's container once its ad is shown in it. */
public interface ItemRenderer {
    void render(AdContainer container);
}
