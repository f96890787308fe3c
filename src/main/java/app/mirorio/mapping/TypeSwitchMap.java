/*
 * Maps each PrizeType constant, by ordinal, to a small int (REDPACKET 1, GIFTBAG 2, GOLD 3) for
 * integer switching; constants not listed stay 0.
 */
package app.mirorio.mapping;

import app.mirorio.core.base.model.PrizeType;

public final class TypeSwitchMap {
    public static final int[] $SwitchMap$app$mirorio$core$base$model$PrizeType = new int[PrizeType.values().length];

    static {
        $SwitchMap$app$mirorio$core$base$model$PrizeType[PrizeType.REDPACKET.ordinal()] = 1;
        $SwitchMap$app$mirorio$core$base$model$PrizeType[PrizeType.GIFTBAG.ordinal()] = 2;
        $SwitchMap$app$mirorio$core$base$model$PrizeType[PrizeType.GOLD.ordinal()] = 3;
    }
}
