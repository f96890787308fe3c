/*
 * Base feed loader for one Baidu content category: subclasses supply the tab list through
 * getTabSource, while loadFeeds fetches items for this loader's category id from a lazily built
 * BaiduCpuLoader and turns each item into a BaiduFeed. The category id is parsed from tabCate once
 * and cached. The SDK loader is created on first use with the stored context and app id, and that
 * one instance is reused for all later loads and click callbacks.
 */
package app.feed.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import app.feature.content.news.feed.FeedEntry;
import app.feature.content.news.feed.FeedTab;
import app.feature.content.news.feed.FeedSource;
import app.feature.content.news.feed.baidu.sdk.BaiduCpuLoader;
import app.feature.content.settings.display.prefs.DisplayPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import shared.ui.callback.Callback;

public abstract class BaiduTabLoader implements FeedSource.Loader {
    public final String appId;
    public int cateId;
    public final String tabCate;
    public final Context context;
    /**
     * Holds the BaiduCpuLoader; nothing is built until getBaiduLoader is first called.
     */
    public final Lazy loaderLazy;

    public abstract FeedSource.Loader getTabSource();

    public BaiduTabLoader(String tabCate, Context context, String appId) {
        Intrinsics.checkNotNullParameter(tabCate, "tabCate");
        Intrinsics.checkNotNullParameter(context, "activity");
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.tabCate = tabCate;
        this.context = context;
        this.appId = appId;
        final class LoaderInitializer extends Lambda<BaiduCpuLoader> implements Function0<BaiduCpuLoader> {
            public LoaderInitializer() {
                super(0);
            }

            @Override
            public final BaiduCpuLoader invoke() {
                return new BaiduCpuLoader(BaiduTabLoader.contextOf(BaiduTabLoader.this),
                        BaiduTabLoader.this.getAppId());
            }
        }
        this.loaderLazy = LazyKt.lazy(new LoaderInitializer());
        // -1 marks the category id as not yet resolved; getCateId replaces it on its first call
        // when tabCate is non-empty.
        this.cateId = -1;
    }

    /**
     * These static accessors let the nested initializer and the click callback reach the loader
     * and context of the enclosing instance.
     */
    public static final BaiduCpuLoader baiduLoaderOf(BaiduTabLoader loader) {
        return loader.getBaiduLoader();
    }

    public static final Context contextOf(BaiduTabLoader loader) {
        return loader.context;
    }

    @Override
    public Observable<List<FeedEntry>> loadFeeds(int page, int count) {
        // Ignores page and count: each call asks the SDK loader for the current category and maps
        // the list it emits.
        Observable baiduRaw = getBaiduLoader().load(getCateId());
        Observable<List<FeedEntry>> mapped = baiduRaw.map(new Function<List<? extends IBasicCPUData>, List<? extends FeedEntry>>() {
            @Override
            public final List<FeedEntry> apply(List<? extends IBasicCPUData> list) {
                Intrinsics.checkNotNullExpressionValue(list, "baiduRaw");
                ArrayList<IBasicCPUData> filtered = new ArrayList<>();
                Iterator<? extends IBasicCPUData> iterator = list.iterator();
                while (iterator.hasNext()) {
                    IBasicCPUData data = iterator.next();
                    filtered.add(data);
                }
                ArrayList<FeedEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                for (IBasicCPUData data : filtered) {
                    BaiduFeed feed = BaiduFeed.Companion.from(data);
                    // Each click copies the current landing page style preference into the shared
                    // SDK loader, so a setting changed after the feed loaded is still picked up.
                    feed.setOnClickCallback(new Callback<View>() {
                        @Override
                        public final void onCallback(View view) {
                            // Sync the loader with the current display preference on each click
                            BaiduTabLoader.baiduLoaderOf(BaiduTabLoader.this)
                                    .setLandingPageStyle(DisplayPreferences.getInstance().getLandingPageStyle());
                        }
                    });
                    entries.add(feed);
                }
                return entries;
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "loadOb.map { baiduRaw ->…              }\n        }");
        return mapped;
    }

    @Override
    public Observable<List<FeedTab>> loadTabs() {
        // Tabs come only from the subclass's source; this loader's own category plays no part in
        // them.
        return getTabSource().loadTabs();
    }

    public final int getCateId() {
        // Resolves once: a numeric tabCate such as "1081" becomes 1081, a non-numeric one such as
        // "abc" becomes 1022, and the result is cached. An empty tabCate leaves -1, so this check
        // repeats on every call and -1 is returned.
        if (this.cateId == -1) {
            String tabCate = this.tabCate;
            if (tabCate != null && tabCate.length() != 0) {
                // Non-numeric tab ids fall back to the default category
                Integer parsed = StringsKt.toIntOrNull(this.tabCate);
                this.cateId = parsed != null ? parsed.intValue() : 1022;
            }
        }
        return this.cateId;
    }

    public final BaiduCpuLoader getBaiduLoader() {
        return (BaiduCpuLoader) this.loaderLazy.getValue();
    }

    public final String getAppId() {
        return this.appId;
    }
}
