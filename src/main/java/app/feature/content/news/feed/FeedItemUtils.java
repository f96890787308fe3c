/*
 * Static shortcut that returns the source object behind a feed item.
 */
package app.feature.content.news.feed;

public final class FeedItemUtils {
    public static Object getRawData(BaseFeedItem item) {
        return item.getRawData();
    }
}
