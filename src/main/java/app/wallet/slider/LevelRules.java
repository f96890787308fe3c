/*
 * Sorts a float into six bands: 0–40, 40–50, 50–60, 60–70, 70–80 and 80 upward. For each band it
 * gives a random step count, and through getRangeIndex it selects one of the integer ranges in
 * getRanges.
 */
package app.wallet.slider;

import java.util.List;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

public final class LevelRules implements LevelProvider {
    @Override
    public int getStepCount(float value) {
        IntRange range;
        // Shared band edges match the earlier branch first. For example, 40 falls in 0–40 and gets
        // 7 to 15 steps, with both ends possible.
        if (value >= 0.0f && value <= 40.0f) {
            range = new IntRange(7, 15);
        } else if (value >= 40.0f && value <= 50.0f) {
            range = new IntRange(3, 7);
        } else if (value >= 50.0f && value <= 60.0f) {
            range = new IntRange(2, 5);
        } else if (value >= 60.0f && value <= 70.0f) {
            range = new IntRange(2, 3);
        } else if (value >= 70.0f && value <= 80.0f) {
            return 2;
        } else if (!(value >= 80.0f) || !(value <= 90.0f)) {
            return 1;
        } else {
            // Only 80 to 90 reaches here, and it picks 1 or 2 at random.
            range = new IntRange(1, 2);
        }
        return RangesKt.random(range, Random.Default);
    }

    @Override
    public int getRangeIndex(float value) {
        if (value >= 0.0f && value <= 40.0f) {
            return 0;
        }
        if (value >= 40.0f && value <= 50.0f) {
            return 1;
        }
        if (value >= 50.0f && value <= 60.0f) {
            return 2;
        }
        if (value >= 60.0f && value <= 70.0f) {
            return 3;
        }
        if (value >= 70.0f && value <= 80.0f) {
            return 4;
        }
        // Both remaining paths return 5, so negatives, values above 80 and NaN all share the last
        // index.
        if (!(value >= 80.0f)) {
            return 5;
        }
        return 5;
    }

    @Override
    public List<IntRange> getRanges() {
        // Position i pairs with getRangeIndex result i. For example, 30 gives index 0 and the
        // range 400–600, while 75 gives index 4 and 30–50. A new list is built on each call.
        return CollectionsKt.listOf(new IntRange[]{new IntRange(400, 600), new IntRange(300, 400), new IntRange(200, 300), new IntRange(100, 200), new IntRange(30, 50), new IntRange(10, 25)});
    }
}
