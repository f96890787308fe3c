package app.cache.lookup;

import app.base.common.core.state.result.DataResult.Success;
import app.weather.core.feature.data.model.MinutelyWeather;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultPublisher<T> implements Consumer<MinutelyWeather> {
    public static final ResultPublisher INSTANCE = new ResultPublisher();

    public ResultPublisher() {
    }

    /**
     * Unlike MinutelyScheduler, this posts the result through minutelyState without calling
     * cacheMinutely; it holds no key.
     */
    @Override
    public final void accept(MinutelyWeather minutelyWeather) {
        WeatherRepository.minutelyState.setValue(new Success(minutelyWeather));
    }
}
