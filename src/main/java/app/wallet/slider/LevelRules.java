package app.wallet.slider;

import java.util.List;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

/**
 * Bands are 0–40, 40–50, 50–60, 60–70, 70–80 and 80–90. A shared endpoint goes to the lower band.
 */
public final class LevelRules implements LevelProvider {
    @Override
    public int getStepCount(float f) {
        IntRange range;
        // IntRange includes both ends, so 45 yields a random 3 to 7. Values below 0, above 90 or
        // NaN yield 1.
        if (f >= 0.0f && f <= 40.0f) {
            range = new IntRange(7, 15);
        } else if (f >= 40.0f && f <= 50.0f) {
            range = new IntRange(3, 7);
        } else if (f >= 50.0f && f <= 60.0f) {
            range = new IntRange(2, 5);
        } else if (f >= 60.0f && f <= 70.0f) {
            range = new IntRange(2, 3);
        } else if (f >= 70.0f && f <= 80.0f) {
            return 2;
        } else if (!(f >= 80.0f) || !(f <= 90.0f)) {
            return 1;
        } else {
            range = new IntRange(1, 2);
        }
        return RangesKt.random(range, Random.Default);
    }

    @Override
    public int getRangeIndex(float f) {
        // Any value outside 0 to 80, NaN included, returns 5.
        if (f >= 0.0f && f <= 40.0f) {
            return 0;
        }
        if (f >= 40.0f && f <= 50.0f) {
            return 1;
        }
        if (f >= 50.0f && f <= 60.0f) {
            return 2;
        }
        if (f >= 60.0f && f <= 70.0f) {
            return 3;
        }
        if (f >= 70.0f && f <= 80.0f) {
            return 4;
        }
        if (!(f >= 80.0f)) {
            return 5;
        }
        int i = f < 90.0f ? -1 : f == 90.0f ? 0 : 1;
        return 5;
    }

    @Override
    public List<IntRange> getRanges() {
        // Six inclusive ranges, highest first.
        return CollectionsKt.listOf(new IntRange[]{new IntRange(400, 600), new IntRange(300, 400), new IntRange(200, 300), new IntRange(100, 200), new IntRange(30, 50), new IntRange(10, 25)});
    }
}
