package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import app.weather.core.feature.data.model.RealtimeWeather;

/** A compact line of the weather now: temperature, weather and humidity. */
public class RealtimeBar extends HomeCardView {
    public RealtimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindRealtime(RealtimeWeather realtime) {
        reset();
        line(content, realtime.getTemperature() + "° " + realtime.getWeather() + "  湿度 " + realtime.getHumidity() + "%", 14f);
    }
}
