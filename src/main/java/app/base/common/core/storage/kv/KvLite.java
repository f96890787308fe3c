package app.base.common.core.storage.kv;

import com.tencent.mmkv.MMKV;

import common.util.json.JsonUtils;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Key-value records kept as JSON in MMKV; reads and writes run on the io scheduler. */
public final class KvLite {
    public static final KvLite INSTANCE = new KvLite();
    private final Async async = new Async();

    private KvLite() {
    }

    public Async getAsync() {
        return async;
    }

    public static final class Async {
        /** The record under key, or empty when none is stored. */
        public Maybe<CacheRecord> getKvRaw(String key) {
            return Maybe.fromCallable(() -> JsonUtils.fromJson(MMKV.defaultMMKV().decodeString(key, null), CacheRecord.class))
                    .subscribeOn(Schedulers.io());
        }

        /** Stores value as JSON under key, stamped now, and emits the record. */
        public Single<CacheRecord> putKv(String key, Object value) {
            return Single.fromCallable(() -> {
                long now = System.currentTimeMillis();
                CacheRecord record = new CacheRecord(key, JsonUtils.toJson(value), 0, now, now, 0L);
                MMKV.defaultMMKV().encode(key, JsonUtils.toJson(record));
                return record;
            }).subscribeOn(Schedulers.io());
        }
    }
}
