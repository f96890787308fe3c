/*
 * Next hook of the cached fifteen-day stream that stores the ApiResponse in fifteenDaysState as a
 * Success. It runs after observeOn on the main thread, which is why setValue is allowed.
 */
package app.cache.lookup;

import io.reactivex.rxjava3.functions.Consumer;

import app.weather.core.feature.data.model.ApiResponse;
import app.base.common.core.state.result.DataResult.Success;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class PageEmitter<T> implements Consumer<ApiResponse> {
    public static final PageEmitter INSTANCE = new PageEmitter<>();

    @Override
    public final void accept(ApiResponse apiResponse) {
        MutableLiveData state = WeatherRepository.fifteenDaysState;
        // Throws if the emitted response is null.
        Intrinsics.checkNotNullExpressionValue(apiResponse, "result");
        state.setValue(new Success<>(apiResponse));
    }
}
