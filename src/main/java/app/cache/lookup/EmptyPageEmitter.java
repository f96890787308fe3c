/*
 * Runs on subscribe to the cached fifteen-day stream and posts a Loading result to
 * fifteenDaysState. It uses postValue because subscription may happen off the main thread.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.functions.Consumer;

import app.base.common.core.state.result.DataResult.Loading;

public final class EmptyPageEmitter<T> implements Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    public static final EmptyPageEmitter INSTANCE
            = new EmptyPageEmitter<>();

    @Override
    public final void accept(io.reactivex.rxjava3.disposables.Disposable subscription) {
        WeatherRepository.fifteenDaysState.postValue(new Loading<>(null, 1, null));
    }
}
