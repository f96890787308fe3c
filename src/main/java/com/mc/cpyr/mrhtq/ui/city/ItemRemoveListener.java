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
        DataResult<City> locationData = (DataResult<City>) cityManager.getCurrentCityLiveData().getValue();
        String bestId = null;
        if (locationData != null) {
            City bestLocation = locationData.getData();
            if (bestLocation != null) {
                bestId = bestLocation.getId();
            }
        }
        // The current city is never removed. bestId stays null when there is no current-city data,
        // and then the tap proceeds to removal.
        if (Intrinsics.areEqual(item.getId(), bestId)) {
            return;
        }
        // Position 0 is the location header, so the city index is one less.
        cityManager.removeCity(position - 1);
    }
}
