package app.feed.source.config;

/** The Toutiao SDK's copy of a news source's values. */
public final class ToutiaoFeedConfig {
    private final String sdkType;
    private final String tabId;
    private final String newsType;
    private final String channel;
    private final String category;
    private final String source;
    private final String requestId;
    private final String extra;
    private final String fromPage;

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

    public final String getSdkType() {
        return this.sdkType;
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

    @Override
    public String toString() {
        return "ToutiaoFeedConfig(sdkType=" + this.sdkType + ", tabId=" + this.tabId + ", newsType=" + this.newsType
                + ", channel=" + this.channel + ", category=" + this.category + ", source=" + this.source
                + ", requestId=" + this.requestId + ", extra=" + this.extra + ", fromPage=" + this.fromPage + ")";
    }
}
