package app.cache.lookup;

import app.base.common.core.state.result.DataResult.Success;
import app.weather.core.feature.data.model.ApiResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class DailyScheduler<T> implements Consumer<ApiResponse> {
    public final String key;

    public DailyScheduler(String str) {
        this.key = str;
    }

    /**
     * Posts the Success through fifteenDaysState before cacheFifteenDays(key); if posting throws, the
     * save does not run.
     */
    @Override
    public final void accept(ApiResponse ApiResponse) {
        WeatherRepository.fifteenDaysState.setValue(new Success(ApiResponse));
        WeatherRepository.INSTANCE.cacheFifteenDays(this.key);
    }
}
