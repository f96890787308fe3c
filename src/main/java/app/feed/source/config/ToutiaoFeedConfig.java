/*
 * Copies each field of a NewsFeedConfig into public final fields when it is constructed, so later
 * changes to the source config, such as a new request id from refresh, do not reach this copy.
 * singleMode is not carried over, and toString lists the nine copied values.
 */
package app.feed.source.config;

/** The Toutiao SDK's copy of a news source's values. */
public final class ToutiaoFeedConfig {
    public final String sdkType;
    public final String tabId;
    public final String newsType;
    public final String channel;
    public final String category;
    public final String source;
    public final String requestId;
    public final String extra;
    public final String fromPage;

    /**
     * The config must be non-null, and each of its getters is read exactly once here.
     */
    public ToutiaoFeedConfig(NewsFeedConfig config) {
        this.sdkType = config.getSdkType();
        this.tabId = config.getTabId();
        this.newsType = config.getNewsType();
        this.channel = config.getChannel();
        this.category = config.getCategory();
        this.source = config.getSource();
        this.requestId = config.getRequestId();
        this.extra = config.getExtra();
        this.fromPage = config.getFromPage();
    }

    @Override
    public String toString() {
        return "ToutiaoFeedConfig(sdkType=" + this.sdkType + ", tabId=" + this.tabId + ", newsType=" + this.newsType
                + ", channel=" + this.channel + ", category=" + this.category + ", source=" + this.source
                + ", requestId=" + this.requestId + ", extra=" + this.extra + ", fromPage=" + this.fromPage + ")";
    }
}
