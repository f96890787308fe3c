package app.lottery.repository;

import o0OO0oOo.o0oo0oO.o0oo0oO.oO0OO0oO.oOoOO00O_2;

import app.data.storage.KeyValueStore;
import app.data.storage.SaveResult;
import app.util.random.WeightedList;

import kotlin.jvm.internal.Intrinsics;
import oOOOooo0.o0oOoo00.o0oOo0O0_2;

public final class LotteryRepository {
    public final WeightedList.Entry<o0oOo0O0_2> createDefaultItems() {
        // The three weights add up to 100.
        WeightedList<o0oOo0O0_2> weightedList = new WeightedList<o0oOo0O0_2>();
        // Three value ranges, weighted 60 / 15 / 25
        o0oOo0O0_2 lowRange = new o0oOo0O0_2(20, 50);
        // Adding 0.5 before the int cast rounds to the nearest whole number, so 60 / 100.0 * 100
        // still yields 60 if the product lands slightly below it.
        weightedList.add(new WeightedList.Entry<o0oOo0O0_2>(lowRange), ((int) ((((60) / 100.0) * 100) + 0.5)));
        o0oOo0O0_2 midRange = new o0oOo0O0_2(60, 70);
        weightedList.add(new WeightedList.Entry<o0oOo0O0_2>(midRange), ((int) ((((15) / 100.0) * 100) + 0.5)));
        o0oOo0O0_2 highRange = new o0oOo0O0_2(150, 200);
        weightedList.add(new WeightedList.Entry<o0oOo0O0_2>(highRange), ((int) ((((25) / 100.0) * 100) + 0.5)));
        return weightedList.build();
    }

    public final oOoOO00O_2<String> loadData() {
        // Reads and writes share the key "lottery:data", so both must change together.
        return KeyValueStore.Companion.getInstance().read("lottery:data");
    }

    public final oOoOO00O_2<SaveResult> saveData(final String content) {
        Intrinsics.o0oOo0O0(content, "json");
        return KeyValueStore.Companion.getInstance().write("lottery:data", content);
    }
}
