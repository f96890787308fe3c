package app.feature.content.news.feed;

/** One entry of a feed list. */
public interface FeedEntry {
}
