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

    /**
     * Same two-level "ok" check as the other extractors; a null or non-ok layer throws a
     * RuntimeException with no message.
     */
    @Override
    public final HourlyWeather apply(EnvelopeBody<HourlyWeather> envelopeBody) {
        boolean z = false;
        if (Intrinsics.areEqual(envelopeBody.getStatus(), "ok")) {
            EnvelopeHolder<HourlyWeather> data = envelopeBody.getData();
            HourlyWeather data2 = data == null ? null : data.getData();
            if (Intrinsics.areEqual(data2 == null ? null : data2.getStatus(), "ok")) {
                z = true;
            }
        }
        if (!z) {
            throw new RuntimeException();
        }
        EnvelopeHolder<HourlyWeather> data3 = envelopeBody.getData();
        Intrinsics.checkNotNull(data3);
        HourlyWeather data4 = data3.getData();
        // Stamps the outer envelope's source onto the returned HourlyWeather; a null result is
        // returned without it.
        if (data4 != null) {
            data4.setSource(envelopeBody.getSource());
        }
        return data4;
    }
}
