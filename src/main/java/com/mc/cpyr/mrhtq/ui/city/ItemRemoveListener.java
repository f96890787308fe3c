package com.mc.cpyr.mrhtq.ui.city;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.base.common.core.state.result.DataResult;
import modules.core.base.ui.BaseItemBinder;
import app.cache.lookup.CityManager;
import modules.weather.feature.data.city.model.City;

/**
 * Edit-mode tap on a saved city. It removes the city unless it is the current city.
 */
public final class ItemRemoveListener implements BaseItemBinder.OnItemClickListener<City> {

    @Override
    public void onItemClick(View view, int position, City item) {
        CityManager cityManager = CityManager.INSTANCE;
        DataResult<City> currentCityData = cityManager.getCurrentCityLiveData().getValue();
        String currentCityId = null;
        if (currentCityData != null) {
            City currentCity = currentCityData.getData();
            if (currentCity != null) {
                currentCityId = currentCity.getId();
            }
        }
        // The current city is never removed. currentCityId stays null when there is no current-city data,
        // and then the tap proceeds to removal.
        if (Intrinsics.areEqual(item.getId(), currentCityId)) {
            return;
        }
        // Position 0 is the location header, so the city index is one less.
        cityManager.removeCity(position - 1);
    }
}
