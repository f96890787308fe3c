package app.weather.location.ui;

import app.weather.main.data.city.model.ItemWrapper;

import io.reactivex.rxjava3.functions.Function;

import o0OO0oOo.o0oo0oO.o0oo0oO.oO0OO0oO.o00oOoo0_2;
import o0OO0oOo.o0oo0oO.o0oo0oO.oO0OO0oO.oO0O0ooo_2;

/** Maps a loaded city to the result code -3. */
public final class FallbackCityMapper<T, R> implements Function<ItemWrapper, oO0O0ooo_2<? extends Integer>> {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final FallbackCityMapper INSTANCE = new FallbackCityMapper();

    @Override
    public final oO0O0ooo_2<? extends Integer> apply(ItemWrapper city) {
        // The city is ignored; any successfully loaded city yields -3.
        return o00oOoo0_2.oo000oo(-3);
    }
}
