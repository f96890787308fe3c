/*
 * Builds a weighted table of three integer ranges. It also reads or writes a string under one
 * fixed key of the shared key-value store, returning each store call as an RxJava Single.
 */
package app.lottery.repository;

import io.reactivex.rxjava3.core.Single;

import app.data.storage.KeyValueStore;
import app.storage.store.api.result.model.StoreResult;
import app.common.util.random.WeightedList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class LotteryRepository {
    public final WeightedList.Entry<IntRange> createDefaultItems() {
        WeightedList<IntRange> weightedList = new WeightedList<IntRange>();
        // Three value ranges, weighted 60 / 15 / 25
        IntRange lowRange = new IntRange(20, 50);
        // Each weight expression divides by 100.0, multiplies back by 100 and adds 0.5 before
        // truncating, which yields 60, 15 and 25, summing to 100.
        weightedList.add(new WeightedList.Entry<IntRange>(lowRange), ((int) ((((60) / 100.0) * 100) + 0.5)));
        IntRange midRange = new IntRange(60, 70);
        weightedList.add(new WeightedList.Entry<IntRange>(midRange), ((int) ((((15) / 100.0) * 100) + 0.5)));
        IntRange highRange = new IntRange(150, 200);
        weightedList.add(new WeightedList.Entry<IntRange>(highRange), ((int) ((((25) / 100.0) * 100) + 0.5)));
        return weightedList.build();
    }

    public final Single<String> loadData() {
        return KeyValueStore.Companion.getInstance().read("lottery:data");
    }

    public final Single<StoreResult> saveData(final String content) {
        Intrinsics.checkNotNullParameter(content, "json");
        // This writes to the same key that loadData reads, so each save replaces the whole stored
        // content.
        return KeyValueStore.Companion.getInstance().write("lottery:data", content);
    }
}
