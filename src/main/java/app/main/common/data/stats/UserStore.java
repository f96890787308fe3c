/*
 * Provides one lazily created UserStore that reads from the default MMKV store.
 * Companion.getInstance reads instanceLazy, whose UserStoreFactory builds the store on first
 * access, and getNewUserTime then reads a stored long value.
 */
package app.main.common.data.stats;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserStore {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UserStore getInstance() {
            Lazy lazy = UserStore.instanceLazy;
            Companion companion = UserStore.companion;
            return (UserStore) lazy.getValue();
        }
    }

    public static final Lazy instanceLazy = LazyKt.lazy(UserStoreFactory.instance);
    public final MMKV storage;

    public UserStore() {
        MMKV mmkv = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(mmkv, "MMKV.defaultMMKV()");
        this.storage = mmkv;
    }

    public /* synthetic */ UserStore(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final long getNewUserTime() {
        // Returns 0 when app:new:user has never been written, so a caller cannot tell a missing
        // entry from a stored zero.
        return this.storage.decodeLong("app:new:user", 0L);
    }
}
