/*
 * Builds the weighted list of prize names that MirorioConfig draws from, one entry per prize with
 * its weight.
 */
package app.mirorio.config;

import app.common.util.random.WeightedList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PrizeNameProvider extends Lambda<WeightedList<String>> implements Function0<WeightedList<String>> {
    public static final PrizeNameProvider INSTANCE = new PrizeNameProvider();

    public PrizeNameProvider() {
        super(0);
    }

    @Override
    public final WeightedList<String> invoke() {
        // A fresh list is made on each invoke; weights sum to 130, so the last entry holds 70 of
        // them and the first two 10 each.
        WeightedList<String> weightedList = new WeightedList<>();
        weightedList.add(new WeightedList.Entry<>("苹果手机1部"), 10);
        weightedList.add(new WeightedList.Entry<>("华为P40手机"), 10);
        weightedList.add(new WeightedList.Entry<>("平板电脑"), 20);
        weightedList.add(new WeightedList.Entry<>("奖金100元"), 20);
        weightedList.add(new WeightedList.Entry<>("奖金50元"), 70);
        return weightedList;
    }
}
