package app.ad.api.sdk.ad.model.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** An ad asked for by slot name; expireTime is a ms timestamp, 0 until one is set. */
public final class AdItem {
    private final String name;
    private final int position;
    private long expireTime;

    public AdItem(String name, String tag, Object extra, int position, long expireTime) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.position = position;
        this.expireTime = expireTime;
    }

    /** Kotlin's default-argument constructor: each set mask bit takes that parameter's default. */
    public AdItem(String name, String tag, Object extra, int position, long expireTime, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? null : extra, (mask & 8) != 0 ? 0 : position, (mask & 16) != 0 ? 0L : expireTime);
    }

    public final String getName() {
        return name;
    }

    public final int getPosition() {
        return position;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
