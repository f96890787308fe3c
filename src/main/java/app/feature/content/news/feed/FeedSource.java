package app.feature.content.news.feed;

import java.util.List;

import app.feed.source.config.NewsFeedConfig;
import io.reactivex.rxjava3.core.Observable;

/** A news source and the config it is built from. */
public final class FeedSource {
    private final NewsFeedConfig config;

    public FeedSource(NewsFeedConfig config) {
        this.config = config;
    }

    public final NewsFeedConfig getConfig() {
        return this.config;
    }

    /** Loads a source's category tabs and its feeds. */
    public interface Loader {
        Observable<List<FeedEntry>> loadFeeds(int page, int count);

        Observable<List<FeedTab>> loadTabs();
    }
}
