/*
 * Marker type for the images a feed item lists as tags.
 */
package app.feature.content.news.feed;

public interface FeedImage {
}
