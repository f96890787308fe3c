/*
 * Holds one lottery state: an auto-lottery flag, a lottery count, an exchange count, a millisecond
 * time and a list of items. Each item carries award money, a finish count, a target value and an
 * enabled flag. Both classes define equality and hashing over every field, so two instances with
 * the same contents act as the same map key until one of them is changed. The mask constructor
 * fills in defaults and then passes control to the main constructor, which refuses a null item
 * list.
 */
package app.lottery.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LotteryInfo {

    public final int getExchangeNum() {
        return exchangeNum;
    }

    public final long getTime() {
        return time;
    }

    public final List<LotteryItem> getItems() {
        return items;
    }

    public final boolean isAutoLottery() {
        return autoLottery;
    }

    public final int getLotteryNum() {
        return lotteryNum;
    }

    public final void setAutoLottery(boolean autoLottery) {
        this.autoLottery = autoLottery;
    }

    public final void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    /**
     * Fields are public and mutable, so changing one after an item is placed in a hash set leaves
     * it filed under its old hash.
     */
    public static final class LotteryItem {
        public final int getAwardMoney() {
            return awardMoney;
        }

        public final int getFinishNum() {
            return finishNum;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final int getTargetValue() {
            return targetValue;
        }

        public final void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Values are stored as given with no checks, so finishNum may exceed targetValue or be
         * negative.
         */
        public LotteryItem(int awardMoney, int finishNum, int targetValue, boolean enabled) {
            this.awardMoney = awardMoney;
            this.finishNum = finishNum;
            this.targetValue = targetValue;
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once; null or any other type fails the instanceof
            // test and returns false; otherwise all four fields must match.
            if (this != obj) {
                if (obj instanceof LotteryItem) {
                    LotteryItem other = (LotteryItem) obj;
                    if (!(awardMoney == other.awardMoney && finishNum == other.finishNum && targetValue == other.targetValue && enabled == other.enabled)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Worked example: award 1, finish 2, target 3 and enabled true give
            // ((1*31+2)*31+3)*31+1 = 31807.
            return (((((Integer.hashCode(awardMoney) * 31) + Integer.hashCode(finishNum)) * 31) + Integer.hashCode(targetValue)) * 31) + (enabled ? 1 : 0);
        }

        @Override
        public String toString() {
            return "LotteryItem(awardMoney=" + awardMoney + ", finishNum=" + finishNum + ", targetValue=" + targetValue + ", isEnable=" + enabled + ")";
        }

        public int awardMoney;
        public int finishNum;
        public int targetValue;
        public boolean enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LotteryInfo) {
                LotteryInfo other = (LotteryInfo) obj;
                // Items compare through a null-safe check that uses List equality, so two distinct
                // lists holding equal items in the same order match.
                if (!(autoLottery == other.autoLottery && lotteryNum == other.lotteryNum && exchangeNum == other.exchangeNum && time == other.time && Intrinsics.areEqual(items, other.items))) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null items field hashes as 0; it can only arise by assigning the public field after
        // construction.
        return (((((((((autoLottery ? 1 : 0) * 31) + Integer.hashCode(lotteryNum)) * 31) + Integer.hashCode(exchangeNum)) * 31) + Long.hashCode(time)) * 31) + (items != null ? items.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "LotteryInfo(isAutoLottery=" + autoLottery + ", lotteryNum=" + lotteryNum + ", exchangeNum=" + exchangeNum + ", time=" + time + ", items=" + items + ")";
    }

    public boolean autoLottery;
    public int lotteryNum;
    public int exchangeNum;
    public long time;
    public List<LotteryItem> items;

    public LotteryInfo(boolean autoLottery, int lotteryNum, int exchangeNum, long time, List<LotteryItem> items) {
        // A null list throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(items, "items");
        this.autoLottery = autoLottery;
        this.lotteryNum = lotteryNum;
        this.exchangeNum = exchangeNum;
        this.time = time;
        this.items = items;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public LotteryInfo(boolean autoLottery, int lotteryNum, int exchangeNum, long time, List items, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so lotteryNum and exchangeNum become 30 while
        // autoLottery and time keep the passed values; mask 8 stamps the current clock time in
        // place of time.
        this((mask & 1) != 0 ? true : autoLottery, (mask & 2) != 0 ? 30 : lotteryNum, (mask & 4) != 0 ? 30 : exchangeNum, (mask & 8) != 0 ? System.currentTimeMillis() : time, items);
    }
}
