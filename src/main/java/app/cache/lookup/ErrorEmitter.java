/*
 * Error hook of the cached hourly stream that replaces hourlyState with an error JobResult. It
 * calls setValue, so it has to run on the main thread.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.functions.Consumer;

import app.base.common.core.state.result.DataResult.JobResult;

public final class ErrorEmitter<T> implements Consumer<Throwable> {
    public static final ErrorEmitter INSTANCE = new ErrorEmitter<>();

    @Override
    public final void accept(Throwable error) {
        WeatherRepository.hourlyState.setValue(new JobResult<>("error", null, 2, null));
    }
}
