package modules.weather.feature.city.list.adapter.binder;

/** The list's add-city row. */
public final class AddCityItem {
}
