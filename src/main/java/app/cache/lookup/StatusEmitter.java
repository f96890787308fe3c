/*
 * Next hook of the cached realtime stream that stores the RealtimeWeather in realtimeState as a
 * Success. It runs after observeOn on the main thread, which is why setValue is allowed.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.functions.Consumer;

import app.weather.core.feature.data.model.RealtimeWeather;
import app.base.common.core.state.result.DataResult.Success;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class StatusEmitter<T> implements Consumer<RealtimeWeather> {
    public static final StatusEmitter INSTANCE = new StatusEmitter<>();

    @Override
    public final void accept(RealtimeWeather realtimeWeather) {
        MutableLiveData state = WeatherRepository.realtimeState;
        // Throws if the emitted weather is null.
        Intrinsics.checkNotNullExpressionValue(realtimeWeather, "result");
        state.setValue(new Success<>(realtimeWeather));
    }
}
