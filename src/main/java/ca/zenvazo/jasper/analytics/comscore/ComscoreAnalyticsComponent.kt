package ca.zenvazo.jasper.analytics.comscore

import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import kotlin.time.Duration.Companion.minutes

/**
 * Aggregate class to create common components and populate common values to be logged to Comscore via the extension.
 */
object ComscoreAnalyticsComponent {

    /**
     * Get content model to be passed to Comscore.
     */
    fun getComscoreContent(contentMetadata: JasperContentMetadata, brand: JasperBrand, destination: String?, liveBufferEnabled: Boolean, defaultStationCode: String?): JasperComscoreContent =
        JasperComscoreContent(
            if (contentMetadata.isLive) {
                JasperComscoreMediaType.CONTENT_LIVE
            } else {
                // Ten minutes is 600 seconds, so a 599-second clip is short form and a 600-second
                // one is long form.
                if (contentMetadata.durationInSeconds < 10.minutes.inWholeSeconds) {
                    JasperComscoreMediaType.SHORT_FORM_ON_DEMAND
                } else {
                    JasperComscoreMediaType.LONG_FORM_ON_DEMAND
                }
            },
            (if (!contentMetadata.isLive) {
                // On-demand content always uses the default station code; only live content tries
                // the channel id first. If both are null, "*null" is sent.
                defaultStationCode
            } else {
                contentMetadata.channelId?.toString() ?: defaultStationCode
            }) ?: "*null",
            brand.brandName,
            brand.brandName,
            contentMetadata.contentId,
            contentMetadata.mediaId ?: "*null",
            if (contentMetadata.isLive) 0L else (contentMetadata.durationInSeconds * 1000).toLong(),
            brand.brandName,
            destination ?: "",
            if (contentMetadata.isEpisodic) contentMetadata.titleWithSeasonAndEpisode else (contentMetadata.mainTitle ?: "*null"),
            contentMetadata.mainTitle ?: "*null",
            contentMetadata.episodeTitle ?: "*null",
            contentMetadata.episodeNumber?.toString() ?: "*null",
            contentMetadata.episodeNumber?.toString() ?: "*null",
            contentMetadata.seasonNumber?.toString() ?: "*null",
            contentMetadata.contentItemGenres ?: "*null",
            liveBufferEnabled,
            contentMetadata.firstAirDate
        )
}
