package app.cache.lookup;

import io.reactivex.rxjava3.functions.Consumer;

import app.client.core.data.cache.model.RealtimeWeather;
import app.common.core.data.state.ui.result.Success;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

/**
 * Wraps a cached realtime result in Success and hands it to the realtime state holder.
 */
public final class StatusEmitter<T> implements Consumer<RealtimeWeather> {
    public static final StatusEmitter INSTANCE = new StatusEmitter<>();

    @Override
    public final void accept(RealtimeWeather realtimeWeather) {
        MutableLiveData state = WeatherRepository.getRealtimeState(WeatherRepository.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(realtimeWeather, "result");
        state.setValue(new Success<>(realtimeWeather));
    }
}
