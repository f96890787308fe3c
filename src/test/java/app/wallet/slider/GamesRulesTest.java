/*
 * Plain JUnit tests for the rules the games rely on: weighted random draws, value bands with their
 * random step counts and ranges, the year-month-day date format and the no-op visitor. Random
 * results are checked statistically, by share over many draws or by the extremes seen, rather than
 * by single values.
 */
package app.wallet.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;

import app.bytecode.core.api.CodeVisitor;
import app.bytecode.core.api.state.Index;
import app.bytecode.core.api.state.Registry;
import app.bytecode.core.api.state.Store;
import app.bytecode.visitor.adapter.NullVisitor;
import app.lottery.repository.LotteryRepository;
import app.mirorio.config.MirorioConfig;
import app.mirorio.core.base.model.PrizeType;
import app.util.date.DateFormatsKt;
import kotlin.ranges.IntRange;

/** The rules the games rest on: weighted draws, level bands, date format, the null visitor. */
public class GamesRulesTest {

    /**
     * Draws n times and checks each listed value's share within 0.02; with n 20000, a share of
     * 0.60 accepts 11600 to 12400 hits. The final count check rejects any value that was drawn but
     * not listed.
     */
    private static void assertShares(Supplier<Object> draw, Object... valueAndShare) {
        Map<Object, Integer> counts = new HashMap<>();
        int n = 20000;
        for (int i = 0; i < n; i++) {
            counts.merge(draw.get(), 1, Integer::sum);
        }
        for (int i = 0; i < valueAndShare.length; i += 2) {
            double share = counts.getOrDefault(valueAndShare[i], 0) / (double) n;
            assertEquals(String.valueOf(valueAndShare[i]), (Double) valueAndShare[i + 1], share, 0.02);
        }
        assertEquals(valueAndShare.length / 2, counts.size());
    }

    @Test
    public void drawsFollowTheirWeights() {
        LotteryRepository lottery = new LotteryRepository();
        // Default lottery items land in three ranges weighted 60, 15 and 25 percent.
        assertShares(() -> lottery.createDefaultItems().getValue(),
                new IntRange(20, 50), 0.60, new IntRange(60, 70), 0.15, new IntRange(150, 200), 0.25);
        MirorioConfig mirorio = new MirorioConfig();
        assertShares(mirorio::selectedEntity, PrizeType.REDPACKET, 0.2, PrizeType.GIFTBAG, 0.4, PrizeType.GOLD, 0.4);
        // The five prize names are weighted 10, 10, 20, 20 and 70 out of 130.
        assertShares(mirorio::selectedName, "苹果手机1部", 10 / 130.0, "华为P40手机", 10 / 130.0, "平板电脑", 20 / 130.0,
                "奖金100元", 20 / 130.0, "奖金50元", 70 / 130.0);
    }

    @Test
    public void levelBandsStepsAndRanges() {
        LevelRules rules = new LevelRules();
        // Parallel arrays: 40 is still band 0 while 40.5 is band 1, so band upper bounds are
        // inclusive; -1 and NaN both fall into the last band, 5.
        float[] values = {0f, 40f, 40.5f, 50f, 55f, 60f, 65f, 70f, 75f, 80f, 85f, 90f, 95f, -1f, Float.NaN};
        int[] bands = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5};
        int[][] steps = {{7, 15}, {7, 15}, {3, 7}, {3, 7}, {2, 5}, {2, 5}, {2, 3}, {2, 3}, {2, 2}, {2, 2}, {1, 2}, {1, 2}, {1, 1}, {1, 1}, {1, 1}};
        for (int i = 0; i < values.length; i++) {
            assertEquals("band of " + values[i], bands[i], rules.getRangeIndex(values[i]));
            int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
            // 400 draws are taken so that both ends of each step range turn up.
            for (int k = 0; k < 400; k++) {
                int step = rules.getStepCount(values[i]);
                min = Math.min(min, step);
                max = Math.max(max, step);
            }
            // Only the smallest and largest step seen are compared, so the test checks the bounds
            // of the range, not how the steps are spread within it.
            assertEquals("steps of " + values[i], Arrays.toString(steps[i]), Arrays.toString(new int[]{min, max}));
        }
        assertEquals(Arrays.asList(new IntRange(400, 600), new IntRange(300, 400), new IntRange(200, 300),
                new IntRange(100, 200), new IntRange(30, 50), new IntRange(10, 25)), rules.getRanges());
    }

    @Test
    public void dateFormatIsYearMonthDay() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, so only the year, month and day set next affect the result.
        calendar.clear();
        calendar.set(2021, Calendar.MARCH, 5);
        // A single-digit month and day come out zero-padded to two digits.
        assertEquals("2021-03-05", DateFormatsKt.formatDateYMD(calendar.getTime()));
    }

    @Test
    public void nullVisitorAcceptsAnyVisitAndKeepsItsState() throws Exception {
        NullVisitor visitor = new NullVisitor();
        CodeVisitor code = visitor;
        // Null arguments on either interface are accepted without throwing.
        code.visitLoad(null, null, null, null);
        code.visitJump((short) 3, null);
        visitor.visitMethod("a", "b", "()V", new String[0], null, null, null, null);
        visitor.visitEnd(null);
        Index index = new Index();
        Store store = new Store();
        Registry registry = new Registry();
        visitor.setIndex(index);
        visitor.setStore(store);
        visitor.setRegistry(registry);
        // Each setter stores the very instance it was given, checked by identity.
        assertSame(index, visitor.index);
        assertSame(store, visitor.store);
        assertSame(registry, visitor.registry);
    }
}
