package app.wallet.slider;

/** How many decimals a slider value shows: 0 to 3. */
public enum DecimalPrecision {
    NONE_DECIMAL,
    ONE_DECIMAL,
    TWO_DECIMAL,
    THREE_DECIMAL
}
