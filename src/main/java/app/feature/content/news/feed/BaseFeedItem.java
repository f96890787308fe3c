package app.feature.content.news.feed;

import java.util.Collections;
import java.util.List;

/** A feed entry as the list shows it; a source's item overrides what it has. */
public abstract class BaseFeedItem {
    public BaseFeedItem(String id) {
    }

    public CharSequence getTitle() {
        return null;
    }

    public String getClickUrl() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public CharSequence getDescription() {
        return null;
    }

    public CharSequence getAuthor() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<FeedImage> getTags() {
        return Collections.emptyList();
    }

    /** Called when the item's view shows; thisRef is that view. */
    public void onExposed(Object thisRef) {
    }

    /** The source's own object behind this item, if any. */
    public Object getRawData() {
        return null;
    }
}
