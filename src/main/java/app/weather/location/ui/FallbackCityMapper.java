/*
 * Flat-map step for loadAutoLocation that turns a successfully loaded city into the single result
 * code -3.
 */
package app.weather.location.ui;

import modules.weather.feature.data.city.model.City;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/** Maps a loaded city to the result code -3. */
public final class FallbackCityMapper<T, R> implements Function<City, ObservableSource<? extends Integer>> {
    public static final FallbackCityMapper INSTANCE = new FallbackCityMapper();

    @Override
    public final ObservableSource<? extends Integer> apply(City city) {
        // The city is ignored, so every loaded city gives the same one-item stream.
        return Observable.just(-3);
    }
}
