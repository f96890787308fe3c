package com.base.lib.core.util.data;

import android.os.SystemClock;

/** One value, kept for ttlMillis after it is set; null when unset or expired. */
public final class TimedCache<T> {
    private final long ttlMillis;
    private T value;
    private long setAt;

    public TimedCache(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    public final synchronized T get() {
        return value != null && SystemClock.elapsedRealtime() - setAt < ttlMillis ? value : null;
    }

    public final synchronized void set(T value) {
        this.value = value;
        setAt = SystemClock.elapsedRealtime();
    }
}
