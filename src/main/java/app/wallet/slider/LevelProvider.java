package app.wallet.slider;

import java.util.List;

import kotlin.ranges.IntRange;

/** The level rules of a slider: the band of a value (an index into getRanges) and its step count. */
public interface LevelProvider {
    int getStepCount(float value);

    int getRangeIndex(float value);

    List<IntRange> getRanges();
}
