/*
 * Builds the weighted list of prize types behind MirorioConfig's type pick, as a fresh list per
 * invoke.
 */
package app.mirorio.config;

import app.mirorio.core.base.model.PrizeType;
import app.common.util.random.WeightedList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PrizeTypeProvider extends Lambda<WeightedList<PrizeType>> implements Function0<WeightedList<PrizeType>> {
    public static final PrizeTypeProvider INSTANCE = new PrizeTypeProvider();

    public PrizeTypeProvider() {
        super(0);
    }

    @Override
    public final WeightedList<PrizeType> invoke() {
        // Weights total 100: REDPACKET holds 20, GIFTBAG and GOLD 40 each, and only these three
        // constants are added.
        WeightedList<PrizeType> weightedList = new WeightedList<>();
        weightedList.add(new WeightedList.Entry<>(PrizeType.REDPACKET), 20);
        weightedList.add(new WeightedList.Entry<>(PrizeType.GIFTBAG), 40);
        weightedList.add(new WeightedList.Entry<>(PrizeType.GOLD), 40);
        return weightedList;
    }
}
