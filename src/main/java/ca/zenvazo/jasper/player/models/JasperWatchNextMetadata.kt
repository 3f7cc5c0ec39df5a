package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.papi.models.JasperPapiContentItem
import ca.zenvazo.jasper.api.papi.models.JasperPapiImage
import ca.zenvazo.jasper.api.papi.models.JasperPapiPackage
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.kword.I18N

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Builds watch-next display fields from one content item, resolved against the UI language and a
 * destination code. Every field may be null when its source data is absent.
 */
class JasperWatchNextMetadata(
    private val contentItem: JasperPapiContentItem,
    private val uiLanguage: JasperLanguage,
    private val destination: String,
) {

    /**
     * Only the first package whose destination code matches, ignoring case, is used; duplicate
     * matches after it are ignored.
     */
    private val matchedPackage: JasperPapiPackage? = contentItem.content
        ?.packages
        ?.firstOrNull { it.destinationCode.equals(destination, ignoreCase = true) }

    private val isEpisodic: Boolean = contentItem.content?.isEpisodic ?: false

    /**
     * Only the first playback entry counts; a missing or non-numeric duration yields null, not
     * zero.
     */
    val contentDuration: Float? = matchedPackage?.playback
        ?.map { it.duration?.toFloatOrNull() }
        ?.firstOrNull()

    val broadcastYear: String? = parseBroadcastYear(contentItem.content?.broadcastDate)

    private fun parseBroadcastYear(dateString: String?): String? {
        if (dateString.isNullOrEmpty()) return null

        return try {
            val instant = Instant.parse(dateString)
            // The year is taken in UTC, so "2020-12-31T23:00:00-05:00" yields "2021".
            instant.toLocalDateTime(TimeZone.UTC).year.toString()
        } catch (e: Exception) {
            JasperLogger.instance.e(
                "JasperWatchNextMetadata",
                "broadcastDate does not comply with ISO 8601 international standard $dateString."
            )
            null
        }
    }

    private fun buildCastNames(): String? {
        // Names come from the first cast role only; other cast roles are skipped.
        val castRole = contentItem.content
            ?.people
            ?.firstOrNull { it.isCastRole } ?: return null

        val people = castRole.people ?: return null
        return people.map { it.name }.joinToString(", ")
    }

    private fun buildGenreNames(): String? {
        val genreItems = contentItem.content?.genres ?: return null
        return genreItems.map { genre ->
            when (uiLanguage) {
                JasperLanguage.FR -> genre.fr
                else -> genre.en
            }
        }.joinToString(", ")
    }

    private fun buildRatingWarningCodes(): String? {
        val warnings = contentItem.content?.ratingWarnings ?: return null
        // A warning with no code is joined as the text "null".
        return warnings.map { it.code?.uppercase() }.joinToString(", ")
    }

    private fun localizedDescription(): String? {
        return when (uiLanguage) {
            // French text comes from the language data entry with the FR id; without one the
            // result is null, with no English fallback.
            JasperLanguage.FR -> contentItem.content?.languageData
                ?.firstOrNull { it.languageId.equals(JasperLanguage.FR.code, ignoreCase = true) }
                ?.description
            else -> contentItem.content?.description
        }
    }

    private fun findDescribedVideo(): Boolean {
        // True only when the playback in the UI language has a described-video detail whose value
        // parses as "true".
        return matchedPackage?.playback
            ?.firstOrNull { it.language.equals(uiLanguage.code, ignoreCase = true) }
            ?.contentPackageDetails
            ?.firstOrNull { it.describedVideo }
            ?.value
            ?.toBoolean() == true
    }

    private fun findThumbnailImage(): JasperPapiImage? {
        return matchedPackage?.images
            ?.firstOrNull { image -> image.isThumbnail && image.language.equals(uiLanguage.code, ignoreCase = true) }
    }

    private fun localizedShortDescription(): String? {
        return when (uiLanguage) {
            JasperLanguage.FR -> contentItem.content?.languageData
                ?.firstOrNull { it.languageId.equals(JasperLanguage.FR.code, ignoreCase = true) }
                ?.shortDescription
            else -> contentItem.content?.shortDescription
        }
    }

    internal fun formattedSeasonAndEpisode(i18n: I18N): String? {
        // Non-episodic content never shows a subtitle, even when season and episode numbers are
        // present.
        if (!isEpisodic) return null

        return if (seasonNumber != null && episodeNumber != null) {
            i18n.t(
                JasperKWordTranslation.WATCH_NEXT_SERIES_SUBTITLE,
                "seasonNumber" to seasonNumber.toString(),
                "episodeNumber" to episodeNumber.toString()
            )
        } else {
            null
        }
    }

    val mediaId: String? get() = contentItem.mediaId

    val contentId: String? get() = contentItem.contentId

    val contentName: String? get() = contentItem.desc?.contentName

    val description: String? get() = localizedDescription()

    val shortDescription: String? get() = localizedShortDescription()

    val backgroundImageUrl: String? get() = findThumbnailImage()?.url

    val cast: String? get() = buildCastNames()

    val genres: String? get() = buildGenreNames()

    val agvotCode: String? get() = contentItem.content?.agvotCode

    val ratingWarnings: String? get() = buildRatingWarningCodes()

    val qfrCode: String? get() = contentItem.content?.qfrCode

    val isDescribedVideo: Boolean get() = findDescribedVideo()

    val seasonNumber: String? get() = contentItem.content?.seasonNumber

    val episodeNumber: String? get() = contentItem.content?.episodeNumber

    companion object
}
