/*
 * Runs the app's start-up steps in a fixed order. The store is initialized before anything reads
 * it, and ARouter is initialized before route groups are added by hand. The interceptor lookup
 * runs again only after those groups are in place. Then come the feed fragment factory,
 * WorkManager, the event sink, the ad config and the ad lifecycle tracker.
 */
package com.mc.cpyr.mrhtq;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$platform2;
import com.base.lib.core.app.context.ProxyWorks;
import com.tencent.mmkv.MMKV;

import ad.biz.impl.AdLifecycleTracker;
import app.analytics.event.core.EventLogger;
import app.event.report.EventReporter;
import app.ad.api.sdk.ad.AdManager;
import app.ad.api.sdk.ad.model.data.AdConfig;
import app.feed.baidu.BaiduFeedFragment;
import app.tab.fragment.FragmentCache;
import app.cache.lookup.CityManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** The app's start: sets up the context holder, storage, routes and background work. */
public class MrhtqApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ProxyWorks.INSTANCE.setContext(this);
        // MMKV must be initialized before any defaultMMKV call, so this precedes every step that
        // may read the store.
        MMKV.initialize(this);
        CityManager.INSTANCE.restore();
        // The route groups below are added to the router this call sets up, so it must come first.
        ARouter.init(this);
        // Dex scanning finds no generated routes on the JVM, so every group is added here.
        registerRoutes(new ARouter$$Root$$arouterapi());
        registerRoutes(new ARouter$$Root$$app());
        registerRoutes(new ARouter$$Root$$platform2());
        // Must follow the three registrations, or the interceptor lookup still finds no routes.
        lookUpInterceptorService();
        FragmentCache.INSTANCE.setCache(BaiduFeedFragment::create);
        // WorkManager allows only one initialize per process. A second call throws
        // IllegalStateException.
        WorkManager.initialize(this, new Configuration.Builder().build());
        EventLogger.instance.setSink(new EventReporter());
        AdManager.Companion.getInstance().setAdConfig(AdConfig.load(this));
        registerActivityLifecycleCallbacks(AdLifecycleTracker.Companion.getInstance());
    }

    /** ARouter looks its interceptor service up during init, before the groups above were added. */
    static void lookUpInterceptorService() {
        try {
            // Calls ARouter's internal static afterInit by reflection.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            // A missing class or method stops the app's start instead of being ignored.
            throw new IllegalStateException("ARouter interceptor service", e);
        }
    }

    /**
     * loadInto fills a map of group name to group class.
     */
    static void registerRoutes(IRouteRoot root) {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        root.loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            try {
                // Each group class needs a no-argument constructor. HashMap gives no fixed order,
                // so groups are added in any order.
                ARouter.getInstance().addRouteGroup(group.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route group " + group.getName(), e);
            }
        }
    }
}
