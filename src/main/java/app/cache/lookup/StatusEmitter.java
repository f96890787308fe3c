package app.cache.lookup;

import o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2;

import app.client.core.data.cache.model.RealtimeWeather;
import app.common.core.data.state.ui.result.Success;

import oOOOooo0.o00O0OOO.oO00o0o0.oO00Oo_2;

import oOoo0OO0.oOO0o0OO.ooO0OOoO;

/**
 * Wraps a cached realtime result in Success and hands it to the realtime state holder.
 */
public final class StatusEmitter<T> implements o0oOo0O0_2<RealtimeWeather> {
    public static final StatusEmitter INSTANCE = new StatusEmitter<>();

    @Override
    public final void oO00o0o0(RealtimeWeather realtimeWeather) {
        ooO0OOoO state = WeatherRepository.getRealtimeState(WeatherRepository.INSTANCE);
        oO00Oo_2.oO0Oo00o(realtimeWeather, "result");
        state.o00O0oOO(new Success<>(realtimeWeather));
    }
}
