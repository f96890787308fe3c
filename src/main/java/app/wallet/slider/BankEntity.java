/*
 * Plain value holder for three string amounts (total, limit, current) and an optional decimal
 * count. Its equality, hash and text form cover all four fields, and any of them may be null.
 */
package app.wallet.slider;

import kotlin.jvm.internal.Intrinsics;
import app.mirorio.core.base.entity.BaseEntity;

public final class BankEntity extends BaseEntity {

    public String totalMoney;

    public String limitMoney;

    public String money;

    public Integer decimal;

    public final String getTotalMoney() {
        return this.totalMoney;
    }

    public final String getLimitMoney() {
        return this.limitMoney;
    }

    public final String getMoney() {
        return this.money;
    }

    public final Integer getDecimal() {
        return this.decimal;
    }

    @Override
    public String toString() {
        return "BankEntity(totalMoney=" + this.totalMoney + ", limitMoney=" + this.limitMoney + ", money=" + this.money + ", decimal=" + this.decimal + ")";
    }

    @Override
    public int hashCode() {
        String str = this.totalMoney;
        // Combines the fields with the usual multiply-by-31 scheme and counts a null field as 0.
        // For example, an entity with all four fields null hashes to 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.limitMoney;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.money;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num = this.decimal;
        return hashCode3 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BankEntity) {
            BankEntity bankEntity = (BankEntity) obj;
            // Intrinsics.areEqual treats two nulls as equal, so entities whose same fields are
            // null still compare equal. A subclass instance can match, since the check uses
            // instanceof.
            if (Intrinsics.areEqual(this.totalMoney, bankEntity.totalMoney) && Intrinsics.areEqual(this.limitMoney, bankEntity.limitMoney) && Intrinsics.areEqual(this.money, bankEntity.money) && Intrinsics.areEqual(this.decimal, bankEntity.decimal)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes no copies and does no null checks, so each argument is stored exactly as given.
     */
    public BankEntity(String totalMoney, String limitMoney, String money, Integer decimal) {
        // Base constructor with its first argument left at the default.
        super(0L, 1, null);
        this.totalMoney = totalMoney;
        this.limitMoney = limitMoney;
        this.money = money;
        this.decimal = decimal;
    }
}
