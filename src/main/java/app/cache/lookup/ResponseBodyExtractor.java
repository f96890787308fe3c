package app.cache.lookup;

import app.weather.core.data.cache.model.ApiResponse;
import app.weather.core.data.cache.remote.response.Envelope;
import app.weather.core.data.cache.remote.response.EnvelopeData;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyExtractor<T, R> implements Function<Envelope<ApiResponse>, ApiResponse> {
    public static final ResponseBodyExtractor INSTANCE = new ResponseBodyExtractor();

    public ResponseBodyExtractor() {
    }

    /**
     * Returns the inner response only if both the envelope and the response have status "ok";
     * otherwise throws a RuntimeException with no message.
     */
    @Override
    public final ApiResponse apply(Envelope<ApiResponse> envelope) {
        boolean z = false;
        // areEqual accepts null, so missing data, a missing response or a null status fails the
        // check instead of throwing NullPointerException.
        if (Intrinsics.areEqual(envelope.getStatus(), "ok")) {
            EnvelopeData data = (EnvelopeData) envelope.getData();
            ApiResponse response = data == null ? null : (ApiResponse) data.getResponse();
            if (Intrinsics.areEqual(response == null ? null : response.getStatus(), "ok")) {
                z = true;
            }
        }
        if (!z) {
            throw new RuntimeException();
        }
        EnvelopeData data2 = (EnvelopeData) envelope.getData();
        Intrinsics.checkNotNull(data2);
        return (ApiResponse) data2.getResponse();
    }
}
