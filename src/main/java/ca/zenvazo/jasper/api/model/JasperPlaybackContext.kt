package ca.zenvazo.jasper.api.model

import ca.zenvazo.jasper.advertising.JasperAdRule
import kotlinx.datetime.Instant

data class JasperPlaybackContext(
    val id: String,
    val name: String = "",
    val description: String? = "",
    val type: ContentType? = null,
    val media: JasperMedia? = null,
    val contentPackage: JasperContentPackage? = null,
    val authentication: JasperAuthentication? = null,
    val isLocked: Boolean? = null,
    val images: List<JasperImage>? = null,
    val broadcastDateTime: Instant? = null,
    val ratingWarnings: List<JasperRatingWarning>? = null,
    val agvotCode: String = "",
    val qfrCode: String = "",
    val season: JasperSeason? = null,
    val episode: String? = null,
    val genres: List<String>? = null,
    val channelAffiliate: JasperChannelAffiliate? = null,
    val ownerName: String? = null,
    val revShares: List<JasperRevShare>? = null,
    val adTarget: String? = null,
    val tags: List<String>? = null,
    val keywords: List<String>? = null,
    val adRule: JasperAdRule? = null,
    val spokenLanguage: String? = null
) {
    /**
     * True only when there is a season with number above zero and the episode string parses to an
     * integer above zero. A null, non-numeric or zero episode such as "0" or "E3" gives false.
     */
    val containsSeasons = season != null && season.number > 0 && (episode?.toIntOrNull() ?: 0) > 0

    /**
     * A missing type falls back to EPISODE, so every flag below is computed from a non-null value.
     */
    val contentType: ContentType = type ?: ContentType.EPISODE
    val isLive: Boolean = contentType == ContentType.LIVE
    val isExtra: Boolean = contentType == ContentType.EXTRA
    val isPromo: Boolean = contentType == ContentType.PROMO
    /**
     * Every type except LIVE counts as VOD, so EVENT and SPORTS are VOD here.
     */
    val isVOD: Boolean = !isLive

    enum class ContentType {
        EPISODE,
        EVENT,
        SPORTS,
        STORY,
        MOVIE,
        EXTRA,
        LIVE,
        SEGMENT,
        PROMO;

        companion object
    }

    val thumbnailImage: JasperImage? = images?.firstOrNull { it.isThumbnail }
    /**
     * Only the first image flagged as a thumbnail is used, with fixed size and aspect query
     * parameters appended.
     */
    val thumbnailImageUrl: String? = thumbnailImage?.let { "${it.url}?size=1920&maintain_aspect=1" }

    /**
     * Gives an empty list when authentication or its resources are null.
     */
    val authenticationResourceCodes: List<String>
        get() = authentication?.resources
            ?.map { it.resourceCode }
            .orEmpty()

    val requiresAuthentication: Boolean
        get() = authentication?.isRequired ?: false
}
