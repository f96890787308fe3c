package app.feed.baidu;

import android.content.Context;

import app.feature.content.news.feed.FeedSource;

import kotlin.jvm.internal.Intrinsics;

public final class BaiduCateTabLoader extends BaiduTabLoader {
    public final Context activityContext;
    /**
     * Each loader gets its own NewsCateTabSource, so the tabs are that source's fixed list, no
     * matter what tabCate is.
     */
    public final FeedSource.Loader tabSource = new NewsCateTabSource();

    public BaiduCateTabLoader(String tabCate, Context activity, String appId) {
        super(tabCate, activity, appId);
        Intrinsics.checkNotNullParameter(tabCate, "tabCate");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.activityContext = activity;
    }

    @Override
    public FeedSource.Loader getTabSource() {
        return this.tabSource;
    }
}
