/*
 * Lookup tables that turn an enum constant's ordinal into a case number starting at 1. A constant
 * left unassigned reads as 0, the array default.
 */
package app.wallet.slider;

import app.wallet.core.feature.game.GameType;

// Ordinal-to-case tables used by switches over these enums.
public final class EnumMappings {
    /**
     * Sized to every GameType constant, so any ordinal is a valid index.
     */
    public static final int[] gameTypeMapping = new int[GameType.values().length];
    public static final int[] decimalPrecisionMapping;

    static {
        gameTypeMapping[GameType.CORNUCOPIA.ordinal()] = 1;
        gameTypeMapping[GameType.LOTTERY.ordinal()] = 2;
        gameTypeMapping[GameType.PHRASE.ordinal()] = 3;
        gameTypeMapping[GameType.MINE.ordinal()] = 4;
        gameTypeMapping[GameType.SCRATCH.ordinal()] = 5;
        gameTypeMapping[GameType.CUSTOM.ordinal()] = 6;
        // Filled in a local array and then stored, so the final field is assigned exactly once
        // during class initialization.
        int[] table = new int[DecimalPrecision.values().length];
        table[DecimalPrecision.NONE_DECIMAL.ordinal()] = 1;
        table[DecimalPrecision.ONE_DECIMAL.ordinal()] = 2;
        table[DecimalPrecision.TWO_DECIMAL.ordinal()] = 3;
        table[DecimalPrecision.THREE_DECIMAL.ordinal()] = 4;
        decimalPrecisionMapping = table;
    }
}
