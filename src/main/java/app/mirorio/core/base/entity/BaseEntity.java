package app.mirorio.core.base.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Base of the stored entities: the time the entity was made or last reset. */
public class BaseEntity {
    private long time;

    public BaseEntity(long time) {
        this.time = time;
    }

    // Default-arguments constructor: mask bit 0 takes the current clock for time.
    public BaseEntity(long time, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? System.currentTimeMillis() : time);
    }

    public void reset() {
        this.time = System.currentTimeMillis();
    }
}
