/*
 * Next hook of the cached hourly stream that stores the HourlyWeather in hourlyState as a Success.
 * It runs after observeOn on the main thread, which is why setValue is allowed.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.functions.Consumer;

import app.weather.core.feature.data.model.HourlyWeather;
import app.base.common.core.state.result.DataResult.Success;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class ResultEmitter<T> implements Consumer<HourlyWeather> {
    public static final ResultEmitter INSTANCE = new ResultEmitter<>();

    @Override
    public final void accept(HourlyWeather result) {
        MutableLiveData state = WeatherRepository.hourlyState;
        // Throws if the emitted weather is null.
        Intrinsics.checkNotNullExpressionValue(result, "result");
        state.setValue(new Success<>(result));
    }
}
