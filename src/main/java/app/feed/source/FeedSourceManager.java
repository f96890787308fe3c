package app.feed.source;

import app.feature.content.news.feed.FeedSource;
import app.feed.source.config.NewsFeedConfig;
import app.main.core.config.feed.ConfigResult;
import app.main.core.config.feed.FeedConfig;

/** The news source the feed config selects, or null when it names none. */
public final class FeedSourceManager {
    public static FeedSource current() {
        ConfigResult configResult = FeedConfig.INSTANCE.getConfigResult();
        NewsFeedConfig source = configResult != null ? configResult.getSource() : null;
        return source != null ? new FeedSource(source) : null;
    }
}
