/*
 * Shows five text lines that are created once in the constructor. Each setter updates only its own
 * lines, so data can arrive in any order and in separate calls. Unlike HomeDaysView, it never
 * calls reset, so lines keep their last value until replaced.
 */
package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.weather.core.feature.data.model.ApiResponse;
import app.weather.core.feature.data.model.HourlyWeather;
import app.weather.core.feature.data.model.MinutelyWeather;
import app.weather.core.feature.data.model.RealtimeWeather;

/** The realtime card: temperature and weather now, today's range, the next hour and the minutely line. */
public class HomeRealView extends HomeCardView {
    /**
     * Made once and only updated afterwards, so they keep their order in content.
     */
    private final TextView temperature, weather, today, nextHour, minutely;

    public HomeRealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // "--°" stays until setRealData is called.
        temperature = line(content, "--°", 56f);
        weather = line(content, "", 18f);
        today = line(content, "", 14f);
        nextHour = line(content, "", 14f);
        minutely = line(content, "", 14f);
    }

    /** The card's content is pushed in by its setters; nothing is tied to the lifecycle. */
    public final void bindLifecycle(LifecycleOwner owner, FragmentManager manager) {
    }

    /**
     * content's bottom edge relative to this card, which includes the top padding and any ad slot
     * that bindItem puts above it.
     */
    public final int getCardViewBottom() {
        return content.getBottom();
    }

    public final void setRealData(RealtimeWeather realtime) {
        temperature.setText(realtime.getTemperature() + "°");
        weather.setText(realtime.getWeather());
    }

    /**
     * Takes the list's first day as today. A null or empty list leaves the previous text.
     */
    public final void setDaysData(ApiResponse days) {
        List<ApiResponse.Day> list = days.list();
        if (list != null && !list.isEmpty()) {
            ApiResponse.Day day = list.get(0);
            today.setText("今天 " + day.getMinTemperature() + "~" + day.getMaxTemperature() + "°");
        }
    }

    public final void setHoursData(HourlyWeather hours) {
        List<HourlyWeather.Hour> list = hours.list();
        // Index 1 is taken as the next hour, so at least two entries are needed. Otherwise the old
        // text stays.
        if (list != null && list.size() > 1) {
            HourlyWeather.Hour next = list.get(1);
            nextHour.setText(next.getTime() + " " + next.getWeather() + " " + next.getTemperature() + "°");
        }
    }

    public final void setMinuteData(MinutelyWeather minutely) {
        // Shows only the description, replacing the previous one on each call.
        this.minutely.setText(minutely.getDescription());
    }
}
