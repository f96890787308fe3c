package app.base.common.core.storage.kv;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A stored value: its key (id), its JSON (lastResult) and when it was written (timestamp, ms). */
public class CacheRecord {
    private final String id;
    private final String lastResult;
    private final int type;
    private final long timestamp;
    private final long createdAt;
    private final long expireAt;

    public CacheRecord(String id, String lastResult, int type, long timestamp, long createdAt, long expireAt) {
        this.id = id;
        this.lastResult = lastResult;
        this.type = type;
        this.timestamp = timestamp;
        this.createdAt = createdAt;
        this.expireAt = expireAt;
    }

    /** Kotlin default-argument form: bits 2..32 of mask leave lastResult "" and the numbers 0. */
    public CacheRecord(String id, String lastResult, int type, long timestamp, long createdAt, long expireAt,
                       int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? "" : lastResult, (mask & 4) != 0 ? 0 : type, (mask & 8) != 0 ? 0L : timestamp,
                (mask & 16) != 0 ? 0L : createdAt, (mask & 32) != 0 ? 0L : expireAt);
    }

    public String getId() { return id; }
    public String getLastResult() { return lastResult; }
    public long getTimestamp() { return timestamp; }
}
