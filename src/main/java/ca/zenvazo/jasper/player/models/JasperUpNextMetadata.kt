package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.localization.JasperKWordTranslation

import com.dralanor.trikot.kword.I18N

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Up-next card data read live from the playback context; every property recomputes on access, so
 * it always reflects the current context.
 */
data class JasperUpNextMetadata(val contentItem: JasperPlaybackContext) {
    val contentId: String
        get() = contentItem.id

    /**
     * Episodes show the series name as title, while the episode's own name goes in the subtitle.
     */
    val title: String?
        get() = if (isEpisodic) {
            contentItem.media?.name
        } else {
            contentItem.name
        }

    /**
     * Returns null for non-episodic content; without both season and episode numbers it falls back
     * to the bare episode title.
     */
    fun formattedSubtitle(i18n: I18N): String? {
        if (!isEpisodic) {
            return null
        }

        val seasonNumber = seasonNumber
        val episodeNumber = episodeNumber

        return if (seasonNumber != null && episodeNumber != null) {
            val localizedSeasonNumber = seasonNumber.toString()
            i18n.t(
                JasperKWordTranslation.CONTENT_METADATA_SERIES_SUBTITLE,
                "seasonNumber" to localizedSeasonNumber, "episodeNumber" to episodeNumber, "episodeTitle" to episodeTitle
            )
        } else {
            episodeTitle
        }
    }

    /**
     * Null when no content package or duration is set; for example 1800 seconds gives a 30 minute
     * duration.
     */
    val duration: Duration?
        get() = contentItem.contentPackage?.durationInSeconds?.toDouble()?.toDuration(DurationUnit.SECONDS)

    val seasonNumber: Int?
        get() = contentItem.season?.number

    val episodeNumber: String?
        get() = contentItem.episode

    val episodeTitle: String
        get() = contentItem.name

    /**
     * Content counts as non-episodic when media is absent.
     */
    val isEpisodic: Boolean
        get() = contentItem.media?.isSeries ?: false

    val isLocked: Boolean
        get() = contentItem.isLocked ?: false

    /**
     * Takes the first image flagged as thumbnail; null if none exists.
     */
    val thumbnailUrl: String?
        get() = contentItem.images?.firstOrNull { image -> image.isThumbnail }?.url
}
