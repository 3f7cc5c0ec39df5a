package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.advertising.JasperAdRule
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperAuthentication
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.api.model.JasperChannelAffiliate
import ca.zenvazo.jasper.api.model.JasperLiveSchedule
import ca.zenvazo.jasper.api.model.JasperMedia
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.model.JasperRatingWarning
import ca.zenvazo.jasper.api.model.JasperRevShare
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.JasperDateFormatter
import ca.zenvazo.jasper.utils.JasperDateFormatterFormat
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter

import kotlinx.datetime.Instant

data class JasperContentMetadata(
    private val playbackContext: JasperPlaybackContext,
    val contentPackageId: String,
    val durationInSeconds: Float,
    val upNextOffsetInSeconds: Int? = null,
    val contentLanguage: String = "EN",
    val translationLanguage: JasperLanguage = JasperLanguage.EN,
    val manifestHost: String? = null,
    val schedule: JasperLiveSchedule? = null,
    val breaks: List<JasperBreak> = emptyList(),
    val customMetadataOverride: JasperCustomMetadata? = null
) {

    /**
     * Seconds from the end of the content at which up next starts; with a duration of 1800.9 and
     * an offset of 60 this is 1800 - 60 = 1740, since the duration is truncated first.
     */
    val upNextOffsetFromEnd: Int? = upNextOffsetInSeconds?.let { durationInSeconds.toInt() - it }

    val keywords: List<String>?
        get() = playbackContext.keywords

    val spokenLanguage: String?
        get() = playbackContext.spokenLanguage

    /**
     * Computed once at construction from the playback context, so later changes to the context's
     * genres are not reflected here.
     */
    val contentItemGenres: String? = playbackContext.genres?.joinToString(", ")

    /**
     * Schedule genres win over content item genres; an empty schedule genre list gives "" rather
     * than falling back.
     */
    val genres: String? = schedule?.genres?.joinToString(", ") { it } ?: contentItemGenres

    /**
     * Inserts one space before the first digit only, e.g. "CTV2" becomes "CTV 2" and "A1B2"
     * becomes "A 1B2"; names without digits are returned unchanged.
     */
    private fun spaceBeforeFirstDigit(channelName: String?): String? {
        if (channelName == null) return null
        val firstDigitIndex = channelName.indexOfFirst { it.isDigit() }
        val beforeFirstDigitIndex = firstDigitIndex.takeUnless { it == -1 }
        return beforeFirstDigitIndex?.let {
            val builder = StringBuilder(channelName)
            builder.insert(it, " ")
            builder.toString()
        } ?: channelName
    }

    /** Gets an [adRule] */
    val adRule: JasperAdRule?
        get() = playbackContext.adRule

    /** Gets an [agvotCode] */
    val agvotCode: String
        get() = schedule?.ratings?.firstOrNull()?.code ?: playbackContext.agvotCode

    /** Gets an [qfrCode] */
    val qfrCode: String
        get() = schedule?.ratings?.firstOrNull()?.code ?: playbackContext.qfrCode

    val adTarget get() = playbackContext.adTarget

    val channel get() = playbackContext.channelAffiliate?.channel

    /**
     * The first tag takes priority over the affiliate code when tags are present.
     */
    val channelCode get() = playbackContext.tags?.firstOrNull() ?: playbackContext.channelAffiliate?.code

    val channelId get() = playbackContext.channelAffiliate?.channelId

    val channelAffiliate: JasperChannelAffiliate? = playbackContext.channelAffiliate

    val channelName
        get() = spaceBeforeFirstDigit(playbackContext.channelAffiliate?.name)

    /**
     * An override description is used even when blank, unlike the title and subtitle overrides,
     * which skip blank values.
     */
    val contentDescription: String?
        get() { return if (customMetadataOverride?.description != null) {
            customMetadataOverride.description
        } else {
            schedule?.description ?:
            playbackContext.description
        }
        }
    val contentId
        get() = playbackContext.id

    val season
        get() = playbackContext.season

    val seasonId
        get() = playbackContext.season?.id

    val seasonNumber
        get() = if (isEpisodic) schedule?.seasonNumber ?: playbackContext.season?.number else null

    /**
     * Non-numeric episode numbers become null; a non-numeric schedule value yields null without
     * falling back to the playback context.
     */
    val episodeNumber
        get() = if (isEpisodic) schedule?.episodeNumber?.toIntOrNull() ?: playbackContext.episode?.toIntOrNull() else null

    /**
     * A non-blank override subtitle is used even for non-episodic content.
     */
    val episodeTitle
        get() = customMetadataOverride?.subtitle.takeUnless { it.isNullOrBlank() } ?:
            if (isEpisodic) {
                schedule?.title ?: playbackContext.name
            } else {
                null
            }

    /**
     * Order of precedence is override broadcast time, then schedule start, then the playback
     * context's broadcast time; an unparseable string is logged and falls back to the playback
     * context, not to the next source.
     */
    val firstAirDate: Instant?
        get() {
            val broadcastDateTime = customMetadataOverride?.broadcastDateTime
            var formattedDateTimeInstant: Instant?

            when {
                !broadcastDateTime.isNullOrBlank() -> {
                    try {
                        formattedDateTimeInstant = Instant.parse(broadcastDateTime)
                    } catch (e: Exception) {
                        JasperLogger.instance.e(
                            "JasperContentMetadata",
                            "BroadcastDateTime from customMetadataOverride $broadcastDateTime does not comply with ISO 8601 international standard."
                        )
                        formattedDateTimeInstant = playbackContext.broadcastDateTime
                    }
                }

                // A schedule start time only applies when no non-blank override exists, because
                // the first matching branch wins.
                schedule?.startTime != null && schedule.startTime.isNotBlank() -> {
                    try {
                        formattedDateTimeInstant = Instant.parse(schedule.startTime)
                    } catch (e: Exception) {
                        JasperLogger.instance.e(
                            "JasperContentMetadata",
                            "StartTime from schedule ${schedule.startTime} does not comply with ISO 8601 international standard."
                        )
                        formattedDateTimeInstant = playbackContext.broadcastDateTime
                    }
                }

                else -> {
                    formattedDateTimeInstant = playbackContext.broadcastDateTime
                }
            }

            return formattedDateTimeInstant
        }

    /**
     * Empty string when no air date can be determined.
     */
    val firstAirDateFormatted: String
        get() = firstAirDate?.let {
            JasperDateFormatter().formatDate(it, JasperDateFormatterFormat.LONG, translationLanguage)
        } ?: ""

    val contentType: JasperPlaybackContext.ContentType?
        get() = playbackContext.type

    val logoUrl: String?
        get() = schedule?.images?.firstOrNull { it.isLogo }?.url ?: playbackContext.images?.firstOrNull { it.isLogo }?.url

    /**
     * A non-blank override title wins; otherwise episodic content shows the series or media name
     * and other content its own title.
     */
    val mainTitle: String?
        get() = customMetadataOverride?.title.takeUnless { it.isNullOrBlank() } ?:
        if (isEpisodic) {
            schedule?.name ?: playbackContext.media?.name
        } else {
            schedule?.configurableTitleOrName ?: playbackContext.name
        }


    /*** Media ***/

    val mediaId
        get() = playbackContext.media?.id

    val mediaName
        get() = playbackContext.media?.name

    val mediaType: JasperMedia.Type?
        get() = playbackContext.media?.type

    /**
     * A code missing from maturityCodeMapEn maps to null and is joined as the text "null"; no
     * ratingWarnings gives "".
     */
    val maturityWarningsEn: String
        get() = playbackContext.ratingWarnings?.map { maturityCodeMapEn[it.code] }?.joinToString(", ") ?: ""

    val maturityWarningsFr: String
        get() = playbackContext.ratingWarnings?.map { maturityCodeMapFr[it.code] }?.joinToString(", ") ?: ""

    val authenticationResources: JasperAuthentication?
        get() = playbackContext.authentication

    val authenticationResourceCodes: List<String> = playbackContext.authenticationResourceCodes

    /** Gets the rating warnings. */
    val ratingWarnings: String
        get() {
            val warnings = playbackContext.ratingWarnings
            var codes = ""
            warnings?.forEach {
                codes += " ${it.code}"
            }
            // Prefixes the QFR code for French and the AGVOT code otherwise, then appends each
            // warning code after a space, e.g. "14+" with V and L gives "14+ V L".
            return if (translationLanguage == JasperLanguage.FR) playbackContext.qfrCode + codes else playbackContext.agvotCode + codes
        }

    val contentItemRatingWarnings: List<JasperRatingWarning>? = playbackContext.ratingWarnings

    val revShare: JasperRevShare?
        get() = playbackContext.revShares?.firstOrNull()

    val ownerName
        get(): String? = playbackContext.ownerName

    val scheduleEndTime: Instant?
        get() {
            // The schedule end time takes precedence; an unparseable value is logged and gives
            // null with no further fallback.
            val scheduleEndDateTime = (schedule?.endTime ?: playbackContext.contentPackage?.scheduleEndDateTime)
            var formattedDateTimeInstant: Instant? = null

            if (!scheduleEndDateTime.isNullOrBlank()) {
                try {
                    formattedDateTimeInstant = Instant.parse(scheduleEndDateTime)
                } catch (e: Exception) {
                    JasperLogger.instance.e(
                        "JasperContentMetadata",
                        "EndTime from schedule $scheduleEndDateTime does not comply with ISO 8601 international standard."
                    )
                }
            }

            return formattedDateTimeInstant
        }

    val scheduleStartTime: Instant?
        get() {
            // Same rule as scheduleEndTime: the schedule value wins and a parse failure gives
            // null.
            val scheduleStartDateTime = (schedule?.startTime ?: playbackContext.contentPackage?.scheduleStartDateTime)
            var formattedDateTimeInstant: Instant? = null

            if (!scheduleStartDateTime.isNullOrBlank()) {
                try {
                    formattedDateTimeInstant = Instant.parse(scheduleStartDateTime)
                } catch (e: Exception) {
                    JasperLogger.instance.e(
                        "JasperContentMetadata",
                        "StartTime from schedule $scheduleStartDateTime does not comply with ISO 8601 international standard."
                    )
                }
            }

            return formattedDateTimeInstant
        }

    val thumbnailUrl: String?
        get() = schedule?.images?.firstOrNull { it.isThumbnail }?.url ?: playbackContext.thumbnailImageUrl

    /**
     * Creates a [JasperOfflineContentMetadata] using properties from [JasperContentMetadata]
     */
    fun toOfflineMetadata(): JasperOfflineContentMetadata {
        // Built only from the playback context, so schedule and override values such as a live
        // episode title are not carried into offline metadata.
        return JasperOfflineContentMetadata(
            id = contentId,
            contentName = playbackContext.name,
            mediaName = mediaName,
            description = playbackContext.description,
            episodeNumber = playbackContext.episode,
            seasonNumber = playbackContext.season?.number,
            broadcastDateTime = playbackContext.broadcastDateTime,
            mediaType = playbackContext.media?.type,
            agvotCode = playbackContext.agvotCode,
            qfrCode = playbackContext.qfrCode,
            ratingWarnings = playbackContext.ratingWarnings,
            durationInSeconds = durationInSeconds
        )
    }

    /**
     * Returns a new instance; derived vals like genres are recomputed for the copy because they
     * are initialised in the constructor.
     */
    internal fun withSchedule(schedule: JasperLiveSchedule): JasperContentMetadata {
        return copy(schedule = schedule)
    }

    val titleWithSeasonAndEpisode: String
        get() = JasperContentMetadataPresenter.titleWithSeasonAndEpisode(
            customMetadataOverride,
            schedule,
            playbackContext,
            isEpisodic
        )

    /**
     * A flag indicating if the Jasper Content is part of a Program
     */
    val isEpisodic: Boolean
        get() = schedule?.episodeNumber != null || playbackContext.media?.isSeries ?: false

    /**
     * A flag indicating if Jasper Content is live
     */
    val isLive: Boolean
        get() = playbackContext.isLive

    /**
     * A flag indicating if Jasper Content is live and its media is linear
     */
    val isLinear: Boolean
        get() = playbackContext.isLive && playbackContext.media?.isLinear == true


    /**
     * A flag indicating if Jasper Content is a promo or an extra
     */
    val isPromotionalContent: Boolean
        get() = playbackContext.isPromo || playbackContext.isExtra

    internal fun withCustomMetadataOverride(customMetadata: JasperCustomMetadata): JasperContentMetadata {
        return this.copy(customMetadataOverride = customMetadata)
    }

    /**
     * "m" with the media id for movies and for specials without seasons, "c" with the content id otherwise
     */
    val appleContentIdentifier
        get() = if (contentType == JasperPlaybackContext.ContentType.MOVIE ||
            playbackContext.media?.mediaType == JasperMedia.Type.SPECIAL && !this.playbackContext.containsSeasons
        ) "m$mediaId" else "c$contentId"

    /**
     * Keyed by single-letter rating warning codes; keys must match between the English and French
     * maps so both warning strings list the same items.
     */
    companion object {
        val maturityCodeMapEn: Map<String, String> = mapOf(
            "V" to "Violence",
            "L" to "Language",
            "S" to "Sex",
            "N" to "Nudity",
            "M" to "Mature Themes"
        )

        val maturityCodeMapFr: Map<String, String> = mapOf(
            "V" to "Violence",
            "L" to "Langage Vulgaire",
            "S" to "Sexualit\u00e9",
            "N" to "Nudit\u00e9",
            "M" to "Th\u00e8mes pour adultes"
        )
    }
}
