/*
 * Draws an entry by rolling a number below the total weight, then subtracting the weights in
 * insertion order until the roll goes negative.
 */
package app.common.util.random;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** Entries drawn at random, each with the chance of its weight in the total (weight 0: never). */
public final class WeightedList<T> {
    private final List<Entry<T>> entries = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();
    private int total;

    public final void add(Entry<T> entry, int weight) {
        entries.add(entry);
        weights.add(weight);
        total += weight;
    }

    public final Entry<T> build() {
        // With weights 2, 0 and 3 the total is 5. Rolls 0 and 1 go negative at the first entry,
        // and rolls 2 to 4 pass the zero weight and land on the third. A total of 0 makes nextInt
        // throw IllegalArgumentException.
        int roll = ThreadLocalRandom.current().nextInt(total);
        for (int i = 0; ; i++) {
            roll -= weights.get(i);
            if (roll < 0) {
                return entries.get(i);
            }
        }
    }

    public final T pick() {
        return build().getValue();
    }

    public static final class Entry<T> {
        private final T value;

        public Entry(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }
    }
}
