package app.base.common.core.storage.kv;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A stored value: its key (id), its JSON (lastResult) and when it was written (timestamp, ms). */
public class CacheRecord {
    private final String id;
    private final String lastResult;
    private final long timestamp;

    /** type, createdAt and expireAt are not kept: nothing reads them. */
    public CacheRecord(String id, String lastResult, int type, long timestamp, long createdAt, long expireAt) {
        this.id = id;
        this.lastResult = lastResult;
        this.timestamp = timestamp;
    }

    /** Kotlin default-argument form: mask bit 2 leaves lastResult "", bit 8 the timestamp 0. */
    public CacheRecord(String id, String lastResult, int type, long timestamp, long createdAt, long expireAt,
                       int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? "" : lastResult, type, (mask & 8) != 0 ? 0L : timestamp, createdAt, expireAt);
    }

    public String getId() { return id; }
    public String getLastResult() { return lastResult; }
    public long getTimestamp() { return timestamp; }
}
