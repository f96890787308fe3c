package app.cache.lookup;

import o0OO0oOo.o0oo0oO.o0oo0oO.oO0OO0oO.o00oOoo0_2;
import o0OO0oOo.o0oo0oO.o0oo0oO.oO0OO0oO.oO0O0ooo_2;
import o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0o0o00O_2;

import app.client.core.data.cache.model.HourlyWeather;
import app.common.core.data.request.model.ApiRequest;

/**
 * Chooses between the stored hourly result and a new fetch built from the three constructor
 * strings.
 */
public final class CacheLookup<T, R>
        implements o0o0o00O_2<ApiRequest, oO0O0ooo_2<? extends HourlyWeather>> {

    public final String key;

    public final String label;

    public final String value;

    @Override
    public final oO0O0ooo_2<? extends HourlyWeather> apply(ApiRequest request) {
        CharSequence sequence = request.getId();
        // A request with a null or empty id never uses the stored result and always calls
        // fetchHourly.
        if (sequence != null && sequence.length() != 0) {
            // A null or empty last result also forces a fetch, as does an age of exactly 120000
            // ms.
            sequence = request.getLastResult();
            // A stored result younger than two minutes is served instead of a new fetch.
            if (sequence != null && sequence.length() != 0
                    && System.currentTimeMillis() - request.getTimestamp() < 120000L) {
                // The stored text is parsed into HourlyWeather here, and the three hourly emitters
                // report loading, success and error.
                return o00oOoo0_2.oo000oo(OOO00O.o0oo0oO.o0oo0oO.o0oo0oO.o0o0o00O(request.getLastResult(), HourlyWeather.class))
                        .oOooO000(o0OO0oOo.o0oo0oO.o0oo0oO.o0oo0oO.oO00o0o0.oO0OO0oO.oO0OO0oO())
                        .oO0O0ooo(EmptyResultEmitter.INSTANCE).oo0o000o(ResultEmitter.INSTANCE)
                        .o00oOoo0(ErrorEmitter.INSTANCE);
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
