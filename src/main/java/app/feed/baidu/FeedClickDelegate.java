/*
 * Click handler that lets Baidu feed items handle their own clicks and forwards every other item
 * to an optional wrapped handler.
 */
package app.feed.baidu;

import android.view.View;

import app.feature.content.news.feed.BaseFeedItem;
import app.feature.content.news.feed.FeedClickHandler;
import app.feature.content.news.feed.FeedItemUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FeedClickDelegate implements FeedClickHandler {
    public final FeedClickHandler delegate;

    public FeedClickDelegate(FeedClickHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(BaseFeedItem feedItem, View view) {
        Intrinsics.checkNotNullParameter(feedItem, "feed");
        Object rawData = FeedItemUtils.getRawData(feedItem);
        if (!(rawData instanceof BaiduFeed)) {
            rawData = null;
        }
        BaiduFeed baiduFeed = (BaiduFeed) rawData;
        // A Baidu item stops here, so the delegate never sees it; when no delegate was given,
        // clicks on other items are dropped.
        if (baiduFeed != null) {
            baiduFeed.handleClick(view);
            return;
        }
        FeedClickHandler delegate = this.delegate;
        if (delegate != null) {
            delegate.onItemClick(feedItem, view);
        }
    }
}
