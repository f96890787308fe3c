package app.cache.lookup;

import o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0o0o00O_2;

import app.client.core.data.cache.api.model.ApiEnvelope;
import app.client.core.data.cache.api.model.ResultData;
import app.client.core.data.cache.model.MinutelyWeather;

import oOOOooo0.o00O0OOO.oO00o0o0.oO00Oo_2;

/**
 * Returns the MinutelyWeather from an envelope, and throws unless both status checks pass.
 */
public final class OkResultUnwrapper<T, R> implements o0o0o00O_2<ApiEnvelope<MinutelyWeather>, MinutelyWeather> {
    public static final OkResultUnwrapper INSTANCE = new OkResultUnwrapper<>();

    @Override
    public final MinutelyWeather apply(ApiEnvelope<MinutelyWeather> envelope) {
        boolean ok;
        // Both the envelope and the wrapped payload must report "ok".
        if (oO00Oo_2.oO0OO0oO(envelope.getStatus(), "ok")) {
            ResultData<MinutelyWeather> data = envelope.getResult();
            MinutelyWeather weather;
            String status;
            // A missing result or missing data leaves status null, which fails the check and
            // throws.
            if (data != null && (weather = data.getData()) != null) {
                status = weather.getStatus();
            } else {
                status = null;
            }
            ok = oO00Oo_2.oO0OO0oO(status, "ok");
        } else {
            ok = false;
        }

        if (!ok) {
            // The exception carries no message, so callers cannot tell which check failed.
            throw new RuntimeException();
        }
        // The result is read again here; passing the checks showed it was non-null on the first
        // read.
        Object result = envelope.getResult();
        oO00Oo_2.oO00o0o0(result);
        return (MinutelyWeather) ((ResultData) result).getData();
    }
}
