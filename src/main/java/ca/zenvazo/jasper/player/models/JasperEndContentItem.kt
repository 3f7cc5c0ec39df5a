package ca.zenvazo.jasper.player.models

/**
 * Represents different content items that can be displayed at the end of a video playback.
 *
 * This sealed class encapsulates various types of content that can be shown after the main video,
 * including "Up Next" suggestions and "Watch Next" recommendations.
 */
sealed class JasperEndContentItem {
    /**
     * Represents an "Up Next" content item.
     *
     * @property contentItem The metadata for the next video to be played.
     */
    data class JasperUpNextContentItem(val contentItem: JasperUpNextMetadata) : JasperEndContentItem()

    /**
     * Represents a "Watch Next" content item.
     *
     * @property contentItems A list of metadata for videos that are recommended to be watched next.
     */
    data class JasperWatchNextContentItem(val contentItems: List<JasperWatchNextMetadata>) :
        JasperEndContentItem()

    /**
     * Used when there is neither an "Up Next" item nor "Watch Next" recommendations to show.
     */
    data object JasperDefaultEndScreen : JasperEndContentItem()
}
