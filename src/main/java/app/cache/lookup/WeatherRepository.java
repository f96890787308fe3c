/*
 * Fetches realtime, hourly, minutely and fifteen-day weather from the remote API, keeps
 * per-location copies in the KvLite key-value store, and exposes one shared StateLiveData holder
 * for each kind. Each fetch method builds an Rx chain that unwraps the response, subscribes to the
 * API call on the IO scheduler and runs its next and error callbacks on the main thread. Cache
 * readers build a key from a kind prefix plus adCodeAmap and pass the stored record to a lookup
 * function. Cache writers take whatever data the matching holder currently has and store it under
 * that same key.
 */
package app.cache.lookup;

import androidx.lifecycle.LiveData;

import app.base.common.core.state.result.DataResult;
import app.base.common.core.storage.kv.CacheRecord;
import app.base.common.core.storage.kv.KvLite;
import com.base.lib.core.common.log.Logger;
import app.weather.core.feature.data.model.ApiResponse;
import app.weather.core.feature.data.model.HourlyWeather;
import app.weather.core.feature.data.model.MinutelyWeather;
import app.weather.core.feature.data.model.RealtimeWeather;
import app.weather.core.feature.data.remote.api.WeatherApi;
import app.weather.core.feature.data.remote.api.WeatherApiProvider;

import common.livedata.StateLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Used through INSTANCE, but the state holders are static, so every caller shares the same four
 * streams whichever instance it reaches them through.
 */
public final class WeatherRepository {
    public static final WeatherRepository INSTANCE = new WeatherRepository();

    /**
     * Each holder starts with the same JobResult that clearStates writes back, so observers see an
     * identical value at startup and after a reset.
     */
    public static final StateLiveData<DataResult<MinutelyWeather>> minutelyState =
            new StateLiveData<>(new DataResult.JobResult("error", null, 2, null));
    public static final StateLiveData<DataResult<RealtimeWeather>> realtimeState =
            new StateLiveData<>(new DataResult.JobResult("error", null, 2, null));
    public static final StateLiveData<DataResult<HourlyWeather>> hourlyState =
            new StateLiveData<>(new DataResult.JobResult("error", null, 2, null));
    public static final StateLiveData<DataResult<ApiResponse>> fifteenDaysState =
            new StateLiveData<>(new DataResult.JobResult("error", null, 2, null));

    /**
     * Asks the provider on every call rather than keeping a reference, so each fetch uses whatever
     * API object the provider returns at that moment.
     */
    public final WeatherApi api() {
        return WeatherApiProvider.INSTANCE.getApi();
    }

    /**
     * Typed as LiveData, whose setValue is protected, so consumers can observe through this
     * reference but can't post to it without a cast; writes go through the static fields' update.
     */
    public final LiveData<DataResult<MinutelyWeather>> minutelyLiveData() {
        return minutelyState;
    }

    public final LiveData<DataResult<RealtimeWeather>> realtimeLiveData() {
        return realtimeState;
    }

    public final LiveData<DataResult<HourlyWeather>> hourlyLiveData() {
        return hourlyState;
    }

    public final LiveData<DataResult<ApiResponse>> fifteenDaysLiveData() {
        return fifteenDaysState;
    }

    /**
     * Resets the realtime, hourly and fifteen-day holders to their initial JobResult; the minutely
     * holder keeps its current value.
     */
    public final void clearStates() {
        realtimeState.update(new DataResult.JobResult<>("error", null, 2, null));
        hourlyState.update(new DataResult.JobResult<>("error", null, 2, null));
        fifteenDaysState.update(new DataResult.JobResult<>("error", null, 2, null));
    }

    /**
     * Step order matters here. subscribeOn puts the API subscription on the IO scheduler. Because
     * observeOn comes before doOnNext and doOnError, the callback built from adCodeAmap and the
     * error handler both run on the Android main thread.
     */
    public final Observable<RealtimeWeather> fetchRealtime(String longitude, String latitude, String adCodeAmap) {
        Logger.log(" 获取实时数据--->longitude" + longitude + "---latitude--" + latitude);
        return api().getRealTimeWeather(longitude, latitude)
                .map(ResponseDataExtractor.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new RealtimeScheduler<>(adCodeAmap))
                .doOnError(ErrorReporter.INSTANCE);
    }

    /**
     * Same shape as fetchRealtime, with its own unwrapper, callback and error handler; longitude
     * and latitude go to the API, while adCodeAmap reaches only the doOnNext callback.
     */
    public final Observable<HourlyWeather> fetchHourly(String longitude, String latitude, String adCodeAmap) {
        return api().getHourlyWeather(longitude, latitude)
                .map(ResultUnwrapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new HourlyScheduler<>(adCodeAmap))
                .doOnError(ErrorNotifier.INSTANCE);
    }

    /**
     * Same shape as the other fetches, using the minutely endpoint, unwrapper, callback and error
     * handler.
     */
    public final Observable<MinutelyWeather> fetchMinutely(String longitude, String latitude, String adCodeAmap) {
        return api().getMinutelyWeather(longitude, latitude)
                .map(OkResultUnwrapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MinutelyScheduler<>(adCodeAmap))
                .doOnError(ErrorEventReporter.INSTANCE);
    }

    /**
     * Same shape again for the fifteen-day endpoint, which yields the whole ApiResponse rather
     * than a single weather model.
     */
    public final Observable<ApiResponse> fetchFifteenDays(String longitude, String latitude, String adCodeAmap) {
        return api().getFifteenDaysWeather(longitude, latitude)
                .map(ResponseBodyExtractor.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new DailyScheduler<>(adCodeAmap))
                .doOnError(PageErrorEmitter.INSTANCE);
    }

    /**
     * The key is the kind prefix plus adCodeAmap, so "110000" gives "api:weather:realtime:110000",
     * and cacheRealtime must write with the identical prefix. When nothing is stored under the
     * key, defaultIfEmpty substitutes a placeholder record, so the Observable emits one item
     * instead of completing empty.
     */
    public final Observable<CacheRecord> readRealtimeCache(String adCodeAmap) {
        // Empty record built through the Kotlin default-arguments constructor
        return KvLite.INSTANCE.getAsync().getKvRaw("api:weather:realtime:" + adCodeAmap)
                .defaultIfEmpty(new CacheRecord("", null, 0, 0L, 0L, 0L, 62, null))
                .toObservable();
    }

    public final Observable<CacheRecord> fetchHourlyFromCache(String adCodeAmap) {
        return KvLite.INSTANCE.getAsync().getKvRaw("api:weather:hourly:" + adCodeAmap)
                .defaultIfEmpty(new CacheRecord("", null, 0, 0L, 0L, 0L, 62, null))
                .toObservable();
    }

    public final Observable<CacheRecord> fetchMinutelyFromCache(String adCodeAmap) {
        return KvLite.INSTANCE.getAsync().getKvRaw("api:weather:minutely:" + adCodeAmap)
                .defaultIfEmpty(new CacheRecord("", null, 0, 0L, 0L, 0L, 62, null))
                .toObservable();
    }

    public final Observable<CacheRecord> readFifteenDaysCache(String adCodeAmap) {
        return KvLite.INSTANCE.getAsync().getKvRaw("api:weather:fifteendays:" + adCodeAmap)
                .defaultIfEmpty(new CacheRecord("", null, 0, 0L, 0L, 0L, 62, null))
                .toObservable();
    }

    /**
     * Feeds the one cache record, which may be the placeholder, into StatusLookup along with the
     * coordinates and adCodeAmap; what this method finally emits is decided there.
     */
    public final Observable<RealtimeWeather> fetchRealtimeFromCache(String longitude, String latitude, String adCodeAmap) {
        return readRealtimeCache(adCodeAmap)
                .flatMap(new StatusLookup<>(longitude, latitude, adCodeAmap));
    }

    /**
     * Same pairing for hourly data: the hourly cache read followed by CacheLookup.
     */
    public final Observable<HourlyWeather> hourlyFromCache(String longitude, String latitude, String adCodeAmap) {
        return fetchHourlyFromCache(adCodeAmap)
                .flatMap(new CacheLookup<>(longitude, latitude, adCodeAmap));
    }

    /**
     * Same pairing for fifteen-day data: readFifteenDaysCache followed by PageLookup.
     */
    public final Observable<ApiResponse> fifteenDaysFromCache(String longitude, String latitude, String adCodeAmap) {
        return readFifteenDaysCache(adCodeAmap)
                .flatMap(new PageLookup<>(longitude, latitude, adCodeAmap));
    }

    /**
     * Same pairing for minutely data: fetchMinutelyFromCache followed by MinutelyLookup.
     */
    public final Observable<MinutelyWeather> minutelyFromCache(String longitude, String latitude, String adCodeAmap) {
        return fetchMinutelyFromCache(adCodeAmap)
                .flatMap(new MinutelyLookup<>(longitude, latitude, adCodeAmap));
    }

    /**
     * Writes nothing when adCodeAmap is empty, when the hourly holder has no value, or when that
     * value carries no data; a null adCodeAmap throws on length(). The stored data is whatever
     * hourlyState holds at call time.
     */
    public final void saveHourlyCache(String adCodeAmap) {
        if (!(adCodeAmap.length() > 0)) {
            return;
        }
        DataResult<HourlyWeather> result = hourlyState.currentValue();
        if (result == null) {
            return;
        }
        HourlyWeather data = result.getData();
        if (data == null) {
            return;
        }
        // Fire-and-forget write; only the completion callback is supplied
        KvLite.INSTANCE.getAsync().putKv("api:weather:hourly:" + adCodeAmap, data).subscribe(ItemVerifyAction.INSTANCE::invoke);
    }

    /**
     * Same guards as saveHourlyCache, reading realtimeState and writing under the realtime prefix
     * that readRealtimeCache looks up.
     */
    public final void cacheRealtime(String adCodeAmap) {
        if (!(adCodeAmap.length() > 0)) {
            return;
        }
        DataResult<RealtimeWeather> result = realtimeState.currentValue();
        if (result == null) {
            return;
        }
        RealtimeWeather data = result.getData();
        if (data == null) {
            return;
        }
        KvLite.INSTANCE.getAsync().putKv("api:weather:realtime:" + adCodeAmap, data).subscribe(ResultIgnoringLambda.INSTANCE::invoke);
    }

    /**
     * Same guards, reading fifteenDaysState and writing under the fifteendays prefix used by
     * readFifteenDaysCache.
     */
    public final void cacheFifteenDays(String adCodeAmap) {
        if (!(adCodeAmap.length() > 0)) {
            return;
        }
        DataResult<ApiResponse> result = fifteenDaysState.currentValue();
        if (result == null) {
            return;
        }
        ApiResponse data = result.getData();
        if (data == null) {
            return;
        }
        KvLite.INSTANCE.getAsync().putKv("api:weather:fifteendays:" + adCodeAmap, data).subscribe(NonNullItemAction.INSTANCE::invoke);
    }

    /**
     * Same guards, reading minutelyState and writing under the minutely prefix used by
     * fetchMinutelyFromCache.
     */
    public final void cacheMinutely(String adCodeAmap) {
        if (!(adCodeAmap.length() > 0)) {
            return;
        }
        DataResult<MinutelyWeather> result = minutelyState.currentValue();
        if (result == null) {
            return;
        }
        MinutelyWeather data = result.getData();
        if (data == null) {
            return;
        }
        KvLite.INSTANCE.getAsync().putKv("api:weather:minutely:" + adCodeAmap, data).subscribe(ItemCheckAction.INSTANCE::invoke);
    }
}
