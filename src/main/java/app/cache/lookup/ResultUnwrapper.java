/*
 * Extracts the HourlyWeather from an EnvelopeBody for an RxJava map step, requiring status "ok" on
 * both the envelope and the inner weather; on success it also copies the envelope's source onto
 * the weather before returning it, and on failure it throws.
 */
package app.cache.lookup;

import app.weather.core.feature.data.model.HourlyWeather;
import app.weather.core.data.cache.remote.response.EnvelopeBody;
import app.weather.core.data.cache.remote.response.EnvelopeHolder;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResultUnwrapper<T, R> implements Function<EnvelopeBody<HourlyWeather>, HourlyWeather> {
    public static final ResultUnwrapper INSTANCE = new ResultUnwrapper<>();

    public ResultUnwrapper() {
    }

    @Override
    public final HourlyWeather apply(EnvelopeBody<HourlyWeather> envelopeBody) {
        boolean ok = false;
        if (Intrinsics.areEqual(envelopeBody.getStatus(), "ok")) {
            EnvelopeHolder<HourlyWeather> data = envelopeBody.getData();
            HourlyWeather hourlyWeather = data == null ? null : data.getData();
            // Example: envelope status "ok" but inner status "error" leaves ok false and throws; a
            // null holder or weather compares as null and fails too.
            if (Intrinsics.areEqual(hourlyWeather == null ? null : hourlyWeather.getStatus(), "ok")) {
                ok = true;
            }
        }
        if (!ok) {
            throw new RuntimeException();
        }
        EnvelopeHolder<HourlyWeather> holder = envelopeBody.getData();
        Intrinsics.checkNotNull(holder);
        HourlyWeather result = holder.getData();
        if (result != null) {
            // Mutates the returned HourlyWeather in place, so the caller receives the object
            // tagged with the envelope's source.
            result.setSource(envelopeBody.getSource());
        }
        return result;
    }
}
