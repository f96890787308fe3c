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

    /**
     * Returns the inner RealtimeWeather only if both the outer source and the RealtimeWeather have
     * status "ok"; anything else throws a RuntimeException with no message.
     */
    @Override
    public final RealtimeWeather apply(EnvelopeBody<RealtimeWeather> envelopeSource) {
        boolean z = false;
        // areEqual is null-safe, so missing wrapper data or a null status fails the check rather
        // than raising NullPointerException.
        if (Intrinsics.areEqual(envelopeSource.getStatus(), "ok")) {
            EnvelopeHolder data = (EnvelopeHolder) envelopeSource.getData();
            RealtimeWeather realtimeWeather = data == null ? null : (RealtimeWeather) data.getData();
            if (Intrinsics.areEqual(realtimeWeather == null ? null : realtimeWeather.getStatus(), "ok")) {
                z = true;
            }
        }
        if (!z) {
            throw new RuntimeException();
        }
        EnvelopeHolder data2 = (EnvelopeHolder) envelopeSource.getData();
        Intrinsics.checkNotNull(data2);
        return (RealtimeWeather) data2.getData();
    }
}
