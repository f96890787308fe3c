/*
 * Builds a horizontally scrolling row of hourly columns under a title in the card's content. bind
 * first finds the list's highest and lowest temperatures, then gives each hour's TemperatureView
 * that range with its own value, and places the degree label over the point that view reports once
 * it is laid out. A null or empty hour list leaves only the title.
 */
package com.mc.cpyr.mrhtq.ui.home.view.hour24;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.cpyr.mrhtq.ui.home.view.HomeCardView;
import com.mc.cpyr.weather.model.home.HomeItemHolder;

import java.util.List;

import app.weather.core.feature.data.model.HourlyWeather;

/**
 * The 24-hour strip: one column per hour with its time, its temperature placed at the height its
 * TemperatureView gives within the day's range, and its weather.
 */
public class HoursView extends HomeCardView {
    public HoursView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindTitle(HomeItemHolder holder) {
        bindItem(holder);
    }

    public final void bind(HourlyWeather weather, HourlyWeather.Hour now) {
        reset();
        line(content, "24小时预报", 16f);
        List<HourlyWeather.Hour> hours = weather.list();
        if (hours == null || hours.isEmpty()) {
            return;
        }
        // Seeded with the extremes so the first hour sets both; e.g. temperatures 18, 25, 22 give
        // max 25 and min 18, and a single hour gives max equal to min.
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        for (HourlyWeather.Hour hour : hours) {
            max = Math.max(max, hour.getTemperature());
            min = Math.min(min, hour.getTemperature());
        }
        LinearLayout row = new LinearLayout(getContext());
        for (HourlyWeather.Hour hour : hours) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.setPadding(dp(6), 0, dp(6), 0);
            // Compared by reference, so now must be one of the list's own Hour objects for its
            // column to read 现在.
            line(column, hour == now ? "现在" : hour.getTime(), 12f);
            // The label is centred on the point; the padding leaves room for it at both ends.
            FrameLayout curve = new FrameLayout(getContext());
            curve.setPadding(0, dp(10), 0, dp(10));
            curve.setClipToPadding(false);
            TemperatureView temperatureView = new TemperatureView(getContext(), null);
            temperatureView.setValues(max, min, hour.getTemperature());
            curve.addView(temperatureView, new FrameLayout.LayoutParams(dp(40), dp(60)));
            TextView label = line(curve, hour.getTemperature() + "°", 13f);
            label.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Runs after each layout of the temperature view, when its point is known; subtracting
            // half the label's height centres the label on the point, e.g. point y 30 and height
            // 20 give a shift of 20.
            temperatureView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) ->
                    label.setTranslationY(temperatureView.getPoint().y - label.getMeasuredHeight() / 2f));
            column.addView(curve);
            line(column, hour.getWeather(), 12f);
            row.addView(column);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.addView(row);
        content.addView(scroll);
    }
}
