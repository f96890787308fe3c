package modules.weather.feature.city.list.adapter.binder;

import modules.weather.feature.city.R;

/** The location header in edit mode, with a clear mark. */
public final class LocationCityEditBinder extends LocationCityBinder {
    public LocationCityEditBinder() {
        super(R.layout.city_item_location_edit);
    }
}
