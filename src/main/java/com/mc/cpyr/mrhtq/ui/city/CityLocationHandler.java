/*
 * Receives a City from a location stream, logs it, and hands it to CityManager.setLocationCity.
 * The single shared INSTANCE is a one-argument Kotlin function, so it can serve as a success
 * callback.
 */
package com.mc.cpyr.mrhtq.ui.city;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import modules.common.lib.core.util.log.LogUtils;
import app.cache.lookup.CityManager;
import modules.weather.feature.data.city.model.City;

public final class CityLocationHandler extends Lambda implements Function1 {
    public static final CityLocationHandler INSTANCE = new CityLocationHandler();

    public CityLocationHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast assumes the stream only emits City values, and a different type throws
        // ClassCastException.
        handleLocation((City) o);
        return Unit.INSTANCE;
    }

    public final void handleLocation(City city) {
        LogUtils.d("----getCurrentLocation-网络定位--" + city);
        CityManager cityManager = CityManager.INSTANCE;
        cityManager.setLocationCity(city);
    }
}
