/*
 * Maps an EnvelopeBody to its RealtimeWeather for an RxJava chain, passing the value through only
 * when the outer envelope and the inner weather both report status "ok", and throwing otherwise so
 * the chain ends in an error.
 */
package app.cache.lookup;

import app.weather.core.feature.data.model.RealtimeWeather;
import app.weather.core.data.cache.remote.response.EnvelopeBody;
import app.weather.core.data.cache.remote.response.EnvelopeHolder;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseDataExtractor<T, R> implements Function<EnvelopeBody<RealtimeWeather>, RealtimeWeather> {
    public static final ResponseDataExtractor INSTANCE = new ResponseDataExtractor();

    public ResponseDataExtractor() {
    }

    @Override
    public final RealtimeWeather apply(EnvelopeBody<RealtimeWeather> envelopeSource) {
        boolean ok = false;
        if (Intrinsics.areEqual(envelopeSource.getStatus(), "ok")) {
            EnvelopeHolder<RealtimeWeather> data = envelopeSource.getData();
            RealtimeWeather realtimeWeather = data == null ? null : data.getData();
            // Example: envelope "ok" with inner status "fail" leaves ok false, as does a missing
            // holder or weather.
            if (Intrinsics.areEqual(realtimeWeather == null ? null : realtimeWeather.getStatus(), "ok")) {
                ok = true;
            }
        }
        if (!ok) {
            // The RuntimeException carries no message or cause.
            throw new RuntimeException();
        }
        EnvelopeHolder<RealtimeWeather> holder = envelopeSource.getData();
        // This check cannot fail here, since ok already required a non-null holder.
        Intrinsics.checkNotNull(holder);
        return holder.getData();
    }
}
