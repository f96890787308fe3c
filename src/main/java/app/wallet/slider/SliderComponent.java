package app.wallet.slider;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

/**
 * A coin value that grows by steps: the level is the value's band in the level rules, and the next
 * value adds a random amount of hundredths from that band's range, up to the limit (the max when
 * asked).
 */
public final class SliderComponent {
    private float value;
    private final DecimalPrecision precision;
    private final float maxValue;
    private final float limitValue;
    private final LevelProvider levelProvider;
    private Function1<? super Float, Unit> listener;

    private SliderComponent(Builder builder) {
        this.value = builder.initialValue;
        this.precision = builder.precision;
        this.maxValue = builder.maxValue;
        this.limitValue = builder.limitValue;
        this.levelProvider = builder.levelProvider;
    }

    public final float getValue() {
        return value;
    }

    public final int getLevel() {
        return levelProvider.getRangeIndex(value);
    }

    public final String formatValue(float amount) {
        int digits;
        switch (EnumMappings.decimalPrecisionMapping[precision.ordinal()]) {
            case 1: digits = 0; break;
            case 2: digits = 1; break;
            case 3: digits = 2; break;
            default: digits = 3;
        }
        // From the float's shortest decimal form, so 8.88 shows as 8.880, not 8.879.
        return new BigDecimal(Float.toString(amount)).setScale(digits, RoundingMode.DOWN).toPlainString();
    }

    /** The value one step on; upToMax allows going past the limit up to the max value. */
    public final float getNextValue(boolean upToMax) {
        int hundredths = RangesKt.random(levelProvider.getRanges().get(getLevel()), Random.Default);
        return Math.min(value + hundredths / 100.0f, upToMax ? maxValue : limitValue);
    }

    public final boolean isActive() {
        return value < limitValue;
    }

    public final void updateValue(float newValue) {
        value = newValue;
        if (listener != null) {
            listener.invoke(newValue);
        }
    }

    /** The listener hears the current value at once, then every change. */
    public final void setOnValueChangeListener(Function1<? super Float, Unit> listener) {
        this.listener = listener;
        listener.invoke(value);
    }

    public static final class Builder {
        private float initialValue;
        private DecimalPrecision precision;
        private float maxValue;
        private float limitValue;
        private LevelProvider levelProvider;

        public final void setInitialValue(float value) {
            initialValue = value;
        }

        public final void setDecimalPrecision(DecimalPrecision precision) {
            this.precision = precision;
        }

        public final void setMaxValue(float value) {
            maxValue = value;
        }

        public final void setLimitValue(float value) {
            limitValue = value;
        }

        public final void setLevelProvider(LevelProvider provider) {
            levelProvider = provider;
        }

        public final SliderComponent build() {
            return new SliderComponent(this);
        }
    }
}
