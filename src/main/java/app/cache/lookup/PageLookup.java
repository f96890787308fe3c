/*
 * Chooses, for each cache record, between the stored fifteen-day JSON and
 * WeatherRepository.fetchFifteenDays. A record with a non-empty id and a non-empty stored result
 * under 120000 ms old is parsed into ApiResponse and emitted with hooks that post Loading, then
 * Success or an error result, to fifteenDaysState. Any other record goes to fetchFifteenDays with
 * the three constructor strings unchanged.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import app.weather.core.feature.data.model.ApiResponse;
import app.base.common.core.storage.kv.CacheRecord;

public final class PageLookup<T, R>
        implements Function<CacheRecord, ObservableSource<? extends ApiResponse>> {

    public final String key;

    public final String label;

    public final String value;

    @Override
    public final ObservableSource<? extends ApiResponse> apply(CacheRecord request) {
        CharSequence sequence = request.getId();
        // A request with a null or empty id never uses the stored response and always calls
        // fetchFifteenDays.
        if (sequence != null && sequence.length() != 0) {
            sequence = request.getLastResult();
            // A stored result younger than two minutes is served instead of a new fetch.
            if (sequence != null && sequence.length() != 0
                    && System.currentTimeMillis() - request.getTimestamp() < 120000L) {
                // Parsing runs as soon as apply builds this chain, before any subscription. For
                // example, a record 60000 ms old takes this path, while one 120000 ms old fails
                // the check and is fetched.
                return Observable.just(common.util.json.JsonUtils.fromJson(request.getLastResult(), ApiResponse.class))
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(EmptyPageEmitter.INSTANCE).doOnNext(PageEmitter.INSTANCE)
                        .doOnError(PageErrorEmitter.INSTANCE);
            }
        }

        return WeatherRepository.INSTANCE.fetchFifteenDays(this.key, this.label, this.value);
    }

    public PageLookup(String key, String label, String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }
}
