package app.cache.lookup;

import app.base.common.core.state.result.DataResult.Success;
import app.weather.core.feature.data.model.RealtimeWeather;

import io.reactivex.rxjava3.functions.Consumer;

public final class RealtimeScheduler<T> implements Consumer<RealtimeWeather> {
    public final String key;

    public RealtimeScheduler(String str) {
        this.key = str;
    }

    /**
     * Posts the Success through realtimeState before cacheRealtime(key); if posting throws,
     * the save does not run.
     */
    @Override
    public final void accept(RealtimeWeather RealtimeWeather) {
        WeatherRepository.realtimeState.setValue(new Success(RealtimeWeather));
        WeatherRepository.INSTANCE.cacheRealtime(this.key);
    }
}
