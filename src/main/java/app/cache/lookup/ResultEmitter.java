package app.cache.lookup;

import o0OO0oOo.o0oo0oO.o0oo0oO.oO0Oo00o.o0oOo0O0_2;

import app.client.core.data.cache.model.HourlyWeather;
import app.common.core.data.state.ui.result.Success;

import oOOOooo0.o00O0OOO.oO00o0o0.oO00Oo_2;

import oOoo0OO0.oOO0o0OO.ooO0OOoO;

/**
 * Wraps a cached hourly result in Success and hands it to the hourly state holder.
 */
public final class ResultEmitter<T> implements o0oOo0O0_2<HourlyWeather> {
    public static final ResultEmitter INSTANCE = new ResultEmitter<>();

    @Override
    public final void oO00o0o0(HourlyWeather result) {
        ooO0OOoO state = WeatherRepository.getHourlyState(WeatherRepository.INSTANCE);
        oO00Oo_2.oO0Oo00o(result, "result");
        state.o00O0oOO(new Success<>(result));
    }
}
