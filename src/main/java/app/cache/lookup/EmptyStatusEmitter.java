/*
 * Runs on subscribe to the cached realtime stream and posts a Loading result to realtimeState. It
 * uses postValue because subscription may happen off the main thread.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.functions.Consumer;

import app.base.common.core.state.result.DataResult.Loading;

public final class EmptyStatusEmitter<T> implements Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    public static final EmptyStatusEmitter INSTANCE
            = new EmptyStatusEmitter<>();

    @Override
    public final void accept(io.reactivex.rxjava3.disposables.Disposable subscription) {
        WeatherRepository.realtimeState.postValue(new Loading<>(null, 1, null));
    }
}
