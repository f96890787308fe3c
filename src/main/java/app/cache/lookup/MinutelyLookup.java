/*
 * For a stored record, chooses between the cached minutely result and a fresh fetch. apply reuses
 * lastResult only when the record has a non-empty id and result and its timestamp is under 120000
 * ms old. In that case the JSON is parsed, moved to the main thread and passed through
 * ResultPublisher and ResultErrorReporter. Otherwise WeatherRepository fetches with the longitude,
 * latitude and adcode given to the constructor.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import app.base.common.core.storage.kv.CacheRecord;
import app.weather.core.feature.data.model.MinutelyWeather;
import common.util.json.JsonUtils;

/**
 * Serves the stored minutely result while it is younger than two minutes, else fetches it with
 * the constructor's longitude, latitude and adcode.
 */
public final class MinutelyLookup<T, R> implements Function<CacheRecord, ObservableSource<? extends MinutelyWeather>> {
    public final String longitude;
    public final String latitude;
    public final String adCodeAmap;

    public MinutelyLookup(String longitude, String latitude, String adCodeAmap) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.adCodeAmap = adCodeAmap;
    }

    @Override
    public final ObservableSource<? extends MinutelyWeather> apply(CacheRecord record) {
        String id = record.getId();
        String lastResult = record.getLastResult();
        if (id != null && id.length() != 0 && lastResult != null && lastResult.length() != 0
                && System.currentTimeMillis() - record.getTimestamp() < 120000L) {
            return Observable.just(JsonUtils.fromJson(lastResult, MinutelyWeather.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ResultPublisher.INSTANCE).doOnError(ResultErrorReporter.INSTANCE);
        }
        return WeatherRepository.INSTANCE.fetchMinutely(longitude, latitude, adCodeAmap);
    }
}
