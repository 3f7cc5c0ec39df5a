package com.evtara.media.widgets.usecase

/**
 * The defaults give top stories, no images, 16 items and high image quality.
 */
public data class NWNewsFeedConfiguration(
    public val feed: FeedConfiguration = TopStories,
    public val fetchImages: Boolean = false,
    public val limit: Int = 16,
    public val imageQuality: ImageQuality = ImageQuality.HIGH,
) {
    public sealed interface FeedConfiguration
    public object TopStories : FeedConfiguration
    public object Favourites : FeedConfiguration
    /**
     * Selects feeds by id. An empty list is not rejected here.
     */
    public data class Custom(val feedIds: List<String>) : FeedConfiguration

    public enum class ImageQuality {
        LOW,
        MEDIUM,
        HIGH,
    }
}
