/*
 * Tab-only source with a fixed list of twelve news categories; asking it for feeds always yields
 * an error Observable.
 */
package app.feed.baidu;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import app.feature.content.news.feed.FeedEntry;
import app.feature.content.news.feed.FeedTab;
import app.feature.content.news.feed.FeedSource;

import kotlin.jvm.internal.Intrinsics;

public final class NewsCateTabSource implements FeedSource.Loader {
    @Override
    public Observable<List<FeedEntry>> loadFeeds(int page, int count) {
        Observable<List<FeedEntry>> observable = Observable.error(new IllegalStateException("this loader can load tabs only"));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.error(Illegal…der can load tabs only\"))");
        return observable;
    }

    public final List<FeedTab> getCateTabs() {
        // A fresh list is built on each loadTabs call, so a caller may change it without affecting
        // later calls. The first entry, 1022, matches the id BaiduTabLoader falls back to for a
        // non-numeric category.
        ArrayList<FeedTab> tabs = new ArrayList<>(25);
        addTab(tabs, 1022, "推荐");
        addTab(tabs, 1081, "热讯");
        addTab(tabs, 1043, "健康");
        addTab(tabs, 1025, "搞笑");
        addTab(tabs, 1042, "母婴");
        addTab(tabs, 1080, "本地");
        addTab(tabs, 1035, "生活");
        addTab(tabs, 1007, "汽车");
        addTab(tabs, 1012, "军事");
        addTab(tabs, 1034, "美女");
        addTab(tabs, 1006, "财经");
        addTab(tabs, 1068, "图集");
        return tabs;
    }

    public final void addTab(List<FeedTab> tabs, int cate, String name) {
        // The category number becomes the tab id as a decimal string, e.g. 1043 becomes "1043",
        // which BaiduTabLoader.getCateId parses back to 1043; "show" is passed for every tab.
        tabs.add(new FeedTab(name, String.valueOf(cate), "show"));
    }

    @Override
    public Observable<List<FeedTab>> loadTabs() {
        Observable<List<FeedTab>> observable = Observable.just(getCateTabs());
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.just(getCateTabs())");
        return observable;
    }
}
