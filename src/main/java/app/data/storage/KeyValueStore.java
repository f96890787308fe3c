/*
 * Wraps reads and writes of string values in the default MMKV instance as deferred RxJava Singles,
 * reached through one shared instance from Companion.getInstance. A read of a key that was never
 * written yields the empty string, which callers can test for.
 */
package app.data.storage;

import com.tencent.mmkv.MMKV;

import app.storage.store.api.result.model.StoreResult;
import io.reactivex.rxjava3.core.Single;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Strings kept under keys in the default MMKV; each read or write runs when subscribed. */
public final class KeyValueStore {
    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getValue call, so the store is created only when first asked for.
     */
    public static final Lazy<KeyValueStore> instanceLazy = LazyKt.lazy(KeyValueStore::new);

    public final Single<String> read(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The "" default means an absent key reads as an empty string rather than null.
        return Single.fromCallable(() -> MMKV.defaultMMKV().decodeString(key, ""));
    }

    public final Single<StoreResult> write(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Nothing is stored until the Single is subscribed, and the StoreResult carries no data
        // from MMKV.
        return Single.fromCallable(() -> {
            MMKV.defaultMMKV().encode(key, value);
            return new StoreResult();
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KeyValueStore getInstance() {
            return KeyValueStore.instanceLazy.getValue();
        }
    }
}
