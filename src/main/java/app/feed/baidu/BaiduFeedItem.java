/*
 * Wraps one BaiduFeed as a BaseFeedItem so the shared feed UI can show it. Text fields are read
 * from the wrapped feed on each call, the image list is built once in the constructor, and an
 * exposure on a View is reported back through the feed's CPU data. Null URL, source and image URL
 * become empty strings, while title, description and author are passed through exactly as the feed
 * returns them.
 */
package app.feed.baidu;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.base.common.util.log.tag.TagLogger;
import app.feature.content.news.feed.BaseFeedItem;
import app.feature.content.news.feed.FeedImage;
import app.feature.content.news.feed.UrlFeedImage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BaiduFeedItem extends BaseFeedItem {
    public final List<FeedImage> imageUrls;
    public final BaiduFeed rawFeed;

    public BaiduFeedItem(String id, BaiduFeed raw) {
        super(id);
        List<FeedImage> images;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(raw, "raw");
        this.rawFeed = raw;
        // A null image list gives an empty list rather than null, so getTags never returns null;
        // collectionSizeOrDefault presizes the list to the source's size when it is a Collection,
        // else to 10.
        Iterable<String> urls = raw.getImageList();
        if (urls != null) {
            Collection wrapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(urls, 10));
            for (String url : urls) {
                wrapped.add(new UrlFeedImage(url));
            }
            images = (List) wrapped;
        } else {
            images = CollectionsKt.emptyList();
        }
        this.imageUrls = images;
    }

    public final BaiduFeed getRawFeed() {
        return this.rawFeed;
    }

    @Override
    public Object getRawData() {
        return this.rawFeed;
    }

    @Override
    public CharSequence getTitle() {
        return getRawFeed().getTitle();
    }

    @Override
    public String getClickUrl() {
        String url = getRawFeed().getClickUrl();
        return url != null ? url : "";
    }

    @Override
    public String getSource() {
        String source = getRawFeed().getSource();
        return source != null ? source : "";
    }

    @Override
    public CharSequence getDescription() {
        return getRawFeed().getDescription();
    }

    @Override
    public CharSequence getAuthor() {
        return getRawFeed().getAuthor();
    }

    @Override
    public String getImageUrl() {
        String imageUrl = getRawFeed().getImageUrl();
        return imageUrl != null ? imageUrl : "";
    }

    /**
     * Returns the UrlFeedImage list built in the constructor, one per image URL in the feed's
     * order.
     */
    @Override
    public List<FeedImage> getTags() {
        return this.imageUrls;
    }

    @Override
    public void onExposed(Object thisRef) {
        super.onExposed(thisRef);
        // Anything that is not a View is treated as absent, so the impression call and log only
        // happen when a real View was exposed; super.onExposed runs either way.
        if (!(thisRef instanceof View)) {
            thisRef = null;
        }
        View view = (View) thisRef;
        if (view != null) {
            // Report the impression to the Baidu SDK
            getRawFeed().getCpuData().onImpression(view);
            TagLogger.of("baidu").log("baidu sdk feed impression");
        }
    }
}
