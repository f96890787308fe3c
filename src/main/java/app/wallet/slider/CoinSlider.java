/*
 * Shared slider holder that wraps a SliderComponent and mirrors its value into a LiveData state.
 * Most accessors first call ensureComponent, which builds a default component on first use and
 * registers, through setComponent, a listener that pushes each new component value into the state.
 * The state's lazy initializer also calls ensureComponent, so the component always exists before
 * the state is created. The single shared instance is reached through Companion.getInstance.
 */
package app.wallet.slider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class CoinSlider {

    public static final Companion Companion = new Companion(null);

    /**
     * SYNCHRONIZED mode runs the factory at most once, even when threads race on first access.
     */
    public static final Lazy<CoinSlider> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CoinSliderFactory.INSTANCE);

    /**
     * Created on first read. Its initializer builds the component before returning an empty
     * LiveData.
     */
    public final Lazy<MutableLiveData<Float>> valueLazy;
    /**
     * Null until ensureComponent or setComponent assigns it. The accessors that read it throw an
     * uninitialized-property exception if it is still null.
     */
    public SliderComponent component;

    public final MutableLiveData<Float> getValueState() {
        // The component first: its listener fills the state while the state's lazy is not yet set.
        ensureComponent();
        return valueLazy.getValue();
    }

    // Builds the default slider component the first time it is needed.
    public final void ensureComponent() {
        // The null check keeps a component passed to setComponent from being replaced. It also
        // stops a rebuild when the listener re-enters through getValueState.
        if (component == null) {
            SliderComponent.Builder builder = new SliderComponent.Builder();
            // Defaults: starts at 8.88, shows three decimals, tops out at 100 with a limit of 90,
            // and draws levels from LevelRules.
            builder.setInitialValue(8.88f);
            builder.setDecimalPrecision(DecimalPrecision.THREE_DECIMAL);
            builder.setMaxValue(100.0f);
            builder.setLimitValue(90.0f);
            builder.setLevelProvider(new LevelRules());
            setComponent(builder.build());
        }
    }

    public static final Lazy<CoinSlider> getInstanceLazy() {
        return instanceLazy;
    }

    public final float getValue() {
        ensureComponent();
        SliderComponent sliderComponent = this.component;
        if (sliderComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        // Reads the component's own value, not the LiveData state.
        return sliderComponent.getValue();
    }

    public final int getLevel() {
        ensureComponent();
        SliderComponent sliderComponent = this.component;
        if (sliderComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        return sliderComponent.getLevel();
    }

    public final float getCurrentValue() {
        ensureComponent();
        // Falls back to 0 while the state has not yet received a value.
        Float value = getValueState().getValue();
        return value != null ? value.floatValue() : 0.0f;
    }

    public final String getFormattedValue() {
        ensureComponent();
        return formatValue(getCurrentValue());
    }

    public final String formatValue(float value) {
        ensureComponent();
        SliderComponent sliderComponent = this.component;
        if (sliderComponent != null) {
            return sliderComponent.formatValue(value);
        }
        Intrinsics.throwUninitializedPropertyAccessException("component");
        throw null;
    }

    // Default-argument bridge: upToMax falls back to false when bit 0 of the mask is set.
    public static float getNextValueDefault(CoinSlider coinSlider, boolean upToMax, int mask, Object marker) {
        // With mask = 1, upToMax becomes false whatever the caller passed. With mask = 0, the
        // given flag is kept.
        if ((mask & 1) != 0) {
            upToMax = false;
        }
        return coinSlider.getNextValue(upToMax);
    }

    public final float getNextValue(boolean upToMax) {
        ensureComponent();
        SliderComponent sliderComponent = this.component;
        if (sliderComponent != null) {
            return sliderComponent.getNextValue(upToMax);
        }
        Intrinsics.throwUninitializedPropertyAccessException("component");
        throw null;
    }

    public final void setComponent(SliderComponent sliderComponent) {
        Intrinsics.checkNotNullParameter(sliderComponent, "component");
        // The field is assigned before the listener is attached. If the listener re-enters
        // getValueState, ensureComponent then finds the field set.
        this.component = sliderComponent;
        component.setOnValueChangeListener(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object newValue) {
                // Casts the pushed value to Number. MutableLiveData.setValue must run on the main
                // thread.
                CoinSlider.this.getValueState().setValue(((Number) newValue).floatValue());
                return Unit.INSTANCE;
            }
        });
    }

    public final boolean isActive() {
        ensureComponent();
        SliderComponent sliderComponent = this.component;
        if (sliderComponent != null) {
            return sliderComponent.isActive();
        }
        Intrinsics.throwUninitializedPropertyAccessException("component");
        throw null;
    }

    public final void addValue(float amount) {
        // Does nothing while the state holds null. getValueState has already built the component,
        // so it is set by the time updateValue runs. For example, a state of 10 and amount = 2.5 push
        // 12.5 to both.
        Float current = getValueState().getValue();
        if (current != null) {
            float newValue = current.floatValue() + amount;
            // The state is updated first, then the component. The component's listener may write
            // the same value to the state again.
            getValueState().setValue(newValue);
            SliderComponent sliderComponent = this.component;
            if (sliderComponent != null) {
                sliderComponent.updateValue(newValue);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("component");
                throw null;
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final CoinSlider getInstance() {
            // Delegates to the static lazy, so every caller gets the same instance.
            return CoinSlider.getInstanceLazy().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CoinSlider() {
        // Default Kotlin lazy, which guards the initializer with a lock.
        this.valueLazy = LazyKt.lazy(new Function0<MutableLiveData<Float>>() {
            @Override
            public final MutableLiveData<Float> invoke() {
                ensureComponentOf(CoinSlider.this);
                return new MutableLiveData<>();
            }
        });
    }

    public CoinSlider(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Static entry point that the state's lazy initializer uses to build the component.
     */
    public static final void ensureComponentOf(CoinSlider coinSlider) {
        coinSlider.ensureComponent();
    }
}
