/*
 * Makes the container a white card and pins a small gray mark to its bottom end corner.
 */
package com.lib.frame.news.render;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ad.api.sdk.ad.view.AdContainer;

/** A news-style slot: a white card marked "广告" in its corner. */
public final class NewsItemRenderer implements ItemRenderer {
    @Override
    public void render(AdContainer container) {
        container.setBackgroundColor(Color.WHITE);
        // Each render call adds one more mark view to the container.
        TextView mark = new TextView(container.getContext());
        mark.setText("广告");
        mark.setTextColor(Color.GRAY);
        // The gravity END | BOTTOM places the mark at the bottom-right in left-to-right layouts.
        container.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }
}
