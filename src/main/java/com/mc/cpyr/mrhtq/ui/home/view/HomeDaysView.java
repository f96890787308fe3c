/*
 * Rebuilds the card on each setData call: the header line, then one text line per day in list
 * order.
 */
package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import app.weather.core.feature.data.model.ApiResponse;

/** The 15-day list: one line per day with its date, weather and temperature range. */
public class HomeDaysView extends HomeCardView {
    public HomeDaysView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setData(ApiResponse days) {
        // Clears the previous lines, so repeated calls do not pile up.
        reset();
        line(content, "15天预报", 16f);
        List<ApiResponse.Day> list = days.list();
        // A null list leaves just the header.
        if (list != null) {
            for (ApiResponse.Day day : list) {
                // For example, a min of 12 and a max of 20 end the line with 12~20°.
                line(content, day.getDate() + "  " + day.getWeather() + "  " + day.getMinTemperature() + "~" + day.getMaxTemperature() + "°", 14f);
            }
        }
    }
}
