package com.lib.kit.core.app;

import io.reactivex.rxjava3.core.ObservableTransformer;

import modules.weather.feature.data.city.model.City;

/** An activity hosting the home page may transform the city before its weather is loaded. */
public interface CityHost {
    ObservableTransformer<City, City> fetchCity();
}
