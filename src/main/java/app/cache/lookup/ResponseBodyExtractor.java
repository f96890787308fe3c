/*
 * Unwraps an ApiResponse from an EnvelopeBody as an RxJava mapping function, returning the inner
 * response only when the envelope status and the response's own status both equal "ok"; any other
 * case throws, which turns the value into a stream error.
 */
package app.cache.lookup;

import app.weather.core.feature.data.model.ApiResponse;
import app.weather.core.data.cache.remote.response.EnvelopeBody;
import app.weather.core.data.cache.remote.response.EnvelopeHolder;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyExtractor<T, R> implements Function<EnvelopeBody<ApiResponse>, ApiResponse> {
    public static final ResponseBodyExtractor INSTANCE = new ResponseBodyExtractor();

    public ResponseBodyExtractor() {
    }

    @Override
    public final ApiResponse apply(EnvelopeBody<ApiResponse> envelope) {
        boolean ok = false;
        if (Intrinsics.areEqual(envelope.getStatus(), "ok")) {
            EnvelopeHolder<ApiResponse> data = envelope.getData();
            ApiResponse response = data == null ? null : data.getData();
            // A null holder or null response makes the compared value null, which never equals
            // "ok", so ok stays false.
            if (Intrinsics.areEqual(response == null ? null : response.getStatus(), "ok")) {
                ok = true;
            }
        }
        if (!ok) {
            throw new RuntimeException();
        }
        EnvelopeHolder<ApiResponse> holder = envelope.getData();
        Intrinsics.checkNotNull(holder);
        return holder.getData();
    }
}
