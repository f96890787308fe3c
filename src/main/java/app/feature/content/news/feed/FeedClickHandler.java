/*
 * Receives a clicked feed item together with the view that was tapped.
 */
package app.feature.content.news.feed;

import android.view.View;

public interface FeedClickHandler {
    void onItemClick(BaseFeedItem item, View view);
}
