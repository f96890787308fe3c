package app.feature.content.news.feed;

import java.util.List;

/** A feed entry as the list shows it. */
public abstract class BaseFeedItem implements FeedEntry {
    private final String id;

    public BaseFeedItem(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public abstract CharSequence getTitle();

    public abstract String getClickUrl();

    public abstract String getSource();

    public abstract CharSequence getDescription();

    public abstract CharSequence getAuthor();

    public abstract String getImageUrl();

    public abstract List<FeedImage> getTags();

    /** Called when the item's view shows; thisRef is that view. */
    public void onExposed(Object thisRef) {
    }

    /** The source's own object behind this item, if any. */
    public Object getRawData() {
        return null;
    }
}
