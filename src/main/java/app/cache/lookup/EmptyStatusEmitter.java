package app.cache.lookup;

import o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2;

import app.common.core.data.state.ui.result.Loading;

/**
 * The subscription argument is ignored; each call puts a fresh Loading value into the realtime
 * state.
 */
public final class EmptyStatusEmitter<T> implements o0oOo0O0_2<o0OO0oOo.o0oo0oO.o0oo0oO.ooooOOO0.ooooOOO0> {
    public static final EmptyStatusEmitter INSTANCE
            = new EmptyStatusEmitter<>();

    @Override
    public final void oO00o0o0(o0OO0oOo.o0oo0oO.o0oo0oO.ooooOOO0.ooooOOO0 subscription) {
        WeatherRepository.getRealtimeState(WeatherRepository.INSTANCE).oOOOO(new Loading<>(null, 1, null));
    }
}
