package app.main.core.config.feed;

import app.feed.source.config.NewsFeedConfig;
import app.main.core.config.feed.tab.TabConfig;

/** The feed config: the main tabs and the news source. */
public final class ConfigResult {
    private TabConfig data;
    private NewsFeedConfig source;

    public final TabConfig getData() {
        return this.data;
    }

    public final NewsFeedConfig getSource() {
        return this.source;
    }
}
