package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import app.weather.core.feature.data.model.ApiResponse;

/** The day's life indices as lines of text; no day clears them. */
public class LifeView extends HomeCardView {
    public LifeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setData(ApiResponse.Day day) {
        reset();
        if (day == null) {
            return;
        }
        line(content, "生活指数", 16f);
        line(content, "紫外线: " + day.getUltraviolet(), 14f);
        line(content, "穿衣: " + day.getDressing(), 14f);
    }
}
