package app.feed.source.config;

import java.util.UUID;

import app.feature.content.news.feed.FeedSource;
import app.feed.source.FeedSourceManager;

/** A news source of the feed config: its SDK type and the values the SDK is asked with. */
public final class NewsFeedConfig {
    private String sdkType;
    private String tabId;
    private String newsType;
    private String channel;
    private String category;
    private String source;
    private String requestId;
    private String extra;
    private String fromPage;
    private boolean singleMode;

    /** True when the current source shows one category only. */
    public static boolean isSingleMode() {
        FeedSource current = FeedSourceManager.current();
        return current != null && current.getConfig().singleMode;
    }

    public final boolean isToutiao() {
        return "toutiao".equals(this.sdkType);
    }

    /** A new request id for each fragment built from this source. */
    public final void refresh() {
        this.requestId = UUID.randomUUID().toString();
    }

    public final String getSdkType() {
        return this.sdkType;
    }

    public final void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public final String getTabId() {
        return this.tabId;
    }

    public final String getNewsType() {
        return this.newsType;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final String getFromPage() {
        return this.fromPage;
    }
}
