/*
 * Zero-argument function that creates a new CoinSlider on each call. Its single INSTANCE is what
 * CoinSlider's synchronized lazy runs to make the shared slider.
 */
package app.wallet.slider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class CoinSliderFactory extends Lambda<CoinSlider> implements Function0<CoinSlider> {
    public static final CoinSliderFactory INSTANCE = new CoinSliderFactory();

    public CoinSliderFactory() {
        super(0);
    }

    @Override
    public final CoinSlider invoke() {
        return new CoinSlider((DefaultConstructorMarker) null);
    }
}
