package app.cache.lookup;

import o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2;

import app.common.core.data.state.ui.result.JobResult;

public final class StatusErrorEmitter<T> implements o0oOo0O0_2<Throwable> {
    public static final StatusErrorEmitter INSTANCE = new StatusErrorEmitter<>();

    @Override
    public final void oO00o0o0(Throwable error) {
        // The Throwable is dropped, so every failure becomes the same JobResult carrying the text
        // "error".
        WeatherRepository.getRealtimeState(WeatherRepository.INSTANCE).o00O0oOO(new JobResult<>("error", null, 2, null));
    }
}
