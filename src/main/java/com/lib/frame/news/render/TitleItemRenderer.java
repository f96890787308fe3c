package com.lib.frame.news.render;

import android.graphics.Color;

import app.ad.api.sdk.ad.view.AdContainer;

/** A title-style slot: a slim translucent strip above a weather card. */
public final class TitleItemRenderer implements ItemRenderer {
    @Override
    public void render(AdContainer container) {
        container.setBackgroundColor(Color.parseColor("#33FFFFFF"));
    }
}
