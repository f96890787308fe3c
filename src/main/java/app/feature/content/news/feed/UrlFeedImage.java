package app.feature.content.news.feed;

/** A feed image at a URL. */
public final class UrlFeedImage implements FeedImage {
    private final String url;

    public UrlFeedImage(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
