package modules.weather.feature.city.list.adapter.binder;

import modules.weather.feature.data.city.model.City;

/** The list's location header: a City of its own class, so it gets the location binder. */
public final class LocationCityItem extends City {
}
