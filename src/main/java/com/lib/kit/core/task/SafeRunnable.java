package com.lib.kit.core.task;

import android.util.Log;

/** A Runnable whose failure is logged instead of thrown to the caller. */
public abstract class SafeRunnable implements Runnable {
    public abstract void safeRun();

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable e) {
            Log.w("SafeRunnable", e);
        }
    }
}
