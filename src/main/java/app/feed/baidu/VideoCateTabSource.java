/*
 * Tab-only source with a fixed list of eight video categories; it has the same shape as
 * NewsCateTabSource but different ids, and loadFeeds always yields an error Observable.
 */
package app.feed.baidu;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import app.feature.content.news.feed.FeedEntry;
import app.feature.content.news.feed.FeedTab;
import app.feature.content.news.feed.FeedSource;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCateTabSource implements FeedSource.Loader {
    @Override
    public Observable<List<FeedEntry>> loadFeeds(int page, int count) {
        Observable<List<FeedEntry>> observable = Observable.error(new IllegalStateException("this loader can load tabs only"));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.error(Illegal…der can load tabs only\"))");
        return observable;
    }

    public final List<FeedTab> getCateTabs() {
        // Rebuilt on each loadTabs call; the ids run from 1057 to 1066, and none of them is the
        // 1022 fallback used for a non-numeric category.
        ArrayList<FeedTab> tabs = new ArrayList<>(25);
        addTab(tabs, 1057, "视频");
        addTab(tabs, 1064, "观天下");
        addTab(tabs, 1060, "影视");
        addTab(tabs, 1059, "搞笑");
        addTab(tabs, 1063, "社会");
        addTab(tabs, 1066, "生活");
        addTab(tabs, 1061, "娱乐");
        addTab(tabs, 1062, "小品");
        return tabs;
    }

    public final void addTab(List<FeedTab> tabs, int cate, String name) {
        // Each tab's id is its category number as a decimal string, e.g. 1061 becomes "1061",
        // ready to be parsed back by getCateId.
        tabs.add(new FeedTab(name, String.valueOf(cate), "show"));
    }

    @Override
    public Observable<List<FeedTab>> loadTabs() {
        Observable<List<FeedTab>> observable = Observable.just(getCateTabs());
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.just(getCateTabs())");
        return observable;
    }
}
