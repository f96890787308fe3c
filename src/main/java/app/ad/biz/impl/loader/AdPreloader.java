/*
 * Posts each preload task to a handler on the main looper, so the tasks run on the main thread in
 * the order they were enqueued. The single shared instance is reached through the Companion.
 */
package app.ad.biz.impl.loader;

import android.os.Handler;
import android.os.Looper;

import app.ad.biz.impl.loader.cache.PreloadTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Runs preload tasks one at a time, in order, on the main looper. */
public final class AdPreloader {
    public static final Companion Companion = new Companion(null);
    private static final AdPreloader instance = new AdPreloader();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void enqueue(PreloadTask task) {
        // post returns at once, and the task runs later, even when enqueue is called on the main
        // thread.
        handler.post(task);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AdPreloader getInstance() {
            return instance;
        }
    }
}
