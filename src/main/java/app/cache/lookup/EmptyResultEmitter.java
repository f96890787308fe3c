/*
 * Runs on subscribe to the cached hourly stream and posts a Loading result to hourlyState. It uses
 * postValue because subscription may happen off the main thread.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.functions.Consumer;

import app.base.common.core.state.result.DataResult.Loading;

public final class EmptyResultEmitter<T> implements Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    public static final EmptyResultEmitter INSTANCE
            = new EmptyResultEmitter<>();

    @Override
    public final void accept(io.reactivex.rxjava3.disposables.Disposable subscription) {
        WeatherRepository.hourlyState.postValue(new Loading<>(null, 1, null));
    }
}
