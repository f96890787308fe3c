/*
 * Chooses, for each cache record, between the stored hourly JSON and
 * WeatherRepository.fetchHourly. A record with a non-empty id and a non-empty stored result under
 * 120000 ms old is parsed into HourlyWeather and emitted with hooks that update hourlyState. Any
 * other record, including one with an empty id, goes to fetchHourly with the three constructor
 * strings unchanged.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import app.weather.core.feature.data.model.HourlyWeather;
import app.base.common.core.storage.kv.CacheRecord;

public final class CacheLookup<T, R>
        implements Function<CacheRecord, ObservableSource<? extends HourlyWeather>> {

    public final String key;

    public final String label;

    public final String value;

    @Override
    public final ObservableSource<? extends HourlyWeather> apply(CacheRecord request) {
        CharSequence sequence = request.getId();
        if (sequence != null && sequence.length() != 0) {
            sequence = request.getLastResult();
            // A stored result younger than two minutes is served instead of a new fetch.
            if (sequence != null && sequence.length() != 0
                    && System.currentTimeMillis() - request.getTimestamp() < 120000L) {
                // Parsing runs as soon as apply builds this chain, before any subscription. For
                // example, a record 90000 ms old takes this path, while one 130000 ms old goes to
                // fetchHourly.
                return Observable.just(common.util.json.JsonUtils.fromJson(request.getLastResult(), HourlyWeather.class))
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(EmptyResultEmitter.INSTANCE).doOnNext(ResultEmitter.INSTANCE)
                        .doOnError(ErrorEmitter.INSTANCE);
            }
        }

        return WeatherRepository.INSTANCE.fetchHourly(this.key, this.label, this.value);
    }

    public CacheLookup(String key, String label, String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }
}
