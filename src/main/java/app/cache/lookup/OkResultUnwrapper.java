/*
 * Turns a minutely-weather envelope into its payload. It throws a RuntimeException unless the
 * envelope status and the payload's own status both equal "ok".
 */
package app.cache.lookup;

import io.reactivex.rxjava3.functions.Function;

import app.weather.core.data.cache.remote.response.EnvelopeBody;
import app.weather.core.data.cache.remote.response.EnvelopeHolder;
import app.weather.core.feature.data.model.MinutelyWeather;

import kotlin.jvm.internal.Intrinsics;

public final class OkResultUnwrapper<T, R> implements Function<EnvelopeBody<MinutelyWeather>, MinutelyWeather> {
    public static final OkResultUnwrapper INSTANCE = new OkResultUnwrapper<>();

    @Override
    public final MinutelyWeather apply(EnvelopeBody<MinutelyWeather> envelope) {
        boolean ok;
        // Both the envelope and the wrapped payload must report "ok".
        if (Intrinsics.areEqual(envelope.getStatus(), "ok")) {
            EnvelopeHolder<MinutelyWeather> data = envelope.getData();
            MinutelyWeather weather;
            String status;
            // A missing holder or payload leaves status null, so ok becomes false. For example, an
            // envelope with status "ok" but a null holder still throws below.
            if (data != null && (weather = data.getData()) != null) {
                status = weather.getStatus();
            } else {
                status = null;
            }
            ok = Intrinsics.areEqual(status, "ok");
        } else {
            ok = false;
        }

        if (!ok) {
            throw new RuntimeException();
        }
        EnvelopeHolder<MinutelyWeather> result = envelope.getData();
        // Execution gets here only when ok is true, which required a non-null holder, so this
        // check passes.
        Intrinsics.checkNotNull(result);
        return result.getData();
    }
}
