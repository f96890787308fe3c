package app.cache.lookup;

import app.base.common.core.state.result.DataResult.Success;
import app.weather.core.feature.data.model.HourlyWeather;

import io.reactivex.rxjava3.functions.Consumer;

public final class HourlyScheduler<T> implements Consumer<HourlyWeather> {
    public final String key;

    public HourlyScheduler(String str) {
        this.key = str;
    }

    /**
     * Posts the Success through hourlyState before saveHourlyCache(key); if posting throws, the
     * save does not run.
     */
    @Override
    public final void accept(HourlyWeather HourlyWeather) {
        WeatherRepository.hourlyState.setValue(new Success(HourlyWeather));
        WeatherRepository.INSTANCE.saveHourlyCache(this.key);
    }
}
