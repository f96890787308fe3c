package app.cache.lookup;

import app.base.common.core.state.result.DataResult.Success;
import app.weather.core.feature.data.model.MinutelyWeather;

import io.reactivex.rxjava3.functions.Consumer;

public final class MinutelyScheduler<T> implements Consumer<MinutelyWeather> {
    public final String key;

    public MinutelyScheduler(String str) {
        this.key = str;
    }

    /**
     * Posts the Success through minutelyState before cacheMinutely(key); if posting throws, the
     * save does not run.
     */
    @Override
    public final void accept(MinutelyWeather minutelyWeather) {
        WeatherRepository.minutelyState.setValue(new Success(minutelyWeather));
        WeatherRepository.INSTANCE.cacheMinutely(this.key);
    }
}
