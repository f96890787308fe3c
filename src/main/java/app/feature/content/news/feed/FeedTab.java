/*
 * Holds a category tab's display name and id; the constructor accepts a type argument but does not
 * store it.
 */
package app.feature.content.news.feed;

/** A category tab of a feed. */
public final class FeedTab {
    private final String name;
    private final String id;

    public FeedTab(String name, String id, String type) {
        this.name = name;
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getId() {
        return this.id;
    }
}
