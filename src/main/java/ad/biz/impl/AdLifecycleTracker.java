/*
 * Records whether a ViActivity host has been resumed, using one lazily created instance reached
 * through Companion.getInstance(). Once set, the flag stays true, because no method here clears
 * it. Every ViActivity resume also calls AdClickTracker.onHostResumed.
 */
package ad.biz.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import app.base.lib.ui.core.activity.ViActivity;
import app.ad.biz.impl.track.click.AdClickTracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * It only receives events once registered with the Application. Of all the callbacks, only a
 * ViActivity resume changes state.
 */
public final class AdLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Kotlin's lazy with an initializer is synchronized by default. The first getValue runs
     * InstanceFactory, and every later call returns the same tracker.
     */
    public static final Lazy<AdLifecycleTracker> instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);
    // Set once a host activity has been resumed.
    public AtomicBoolean resumedFlag = new AtomicBoolean(false);

    public AdLifecycleTracker() {
    }

    public AdLifecycleTracker(DefaultConstructorMarker marker) {
        this();
    }

    public final boolean isResumed() {
        return this.resumedFlag.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume of any other activity type neither sets the flag nor calls the click tracker.
        if (activity instanceof ViActivity) {
            this.resumedFlag.set(true);
            // This runs on every ViActivity resume, not only the first, even though the flag is
            // already true after the first one.
            AdClickTracker.onHostResumed();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public static final Lazy<AdLifecycleTracker> getInstanceLazy() {
        return AdLifecycleTracker.instanceLazy;
    }

    // Creates the single instance held by instanceLazy.
    public static final class InstanceFactory extends Lambda<AdLifecycleTracker> implements Function0<AdLifecycleTracker> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final AdLifecycleTracker invoke() {
            // Each call builds a new tracker, but the lazy holder calls this only once.
            return new AdLifecycleTracker(null);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AdLifecycleTracker getInstance() {
            // Every call goes through the shared lazy holder, so all callers get the same tracker
            // and flag.
            return AdLifecycleTracker.getInstanceLazy().getValue();
        }
    }
}
