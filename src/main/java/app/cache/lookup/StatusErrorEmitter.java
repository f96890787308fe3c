/*
 * Error hook of the cached realtime stream that sets realtimeState to an error JobResult. It calls
 * setValue, so it has to run on the main thread.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.functions.Consumer;

import app.base.common.core.state.result.DataResult.JobResult;

public final class StatusErrorEmitter<T> implements Consumer<Throwable> {
    public static final StatusErrorEmitter INSTANCE = new StatusErrorEmitter<>();

    @Override
    public final void accept(Throwable error) {
        WeatherRepository.realtimeState.setValue(new JobResult<>("error", null, 2, null));
    }
}
