package modules.weather.feature.city.list.adapter.binder;

import modules.weather.feature.city.R;

/** A saved city in edit mode, with a delete mark. */
public final class CityEditBinder extends CityBinder {
    public CityEditBinder() {
        super(R.layout.city_item_city_edit);
    }
}
