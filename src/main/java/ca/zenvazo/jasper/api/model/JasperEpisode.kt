package ca.zenvazo.jasper.api.model

/**
 * Description and episodeNumber have no defaults, so callers must pass them explicitly even when
 * null; requiresAuthentication defaults to false.
 */
data class JasperEpisode(
    val id: String,
    val name: String,
    val description: String?,
    val episodeNumber: Int?,
    val durationInSeconds: Float? = null,
    val season: JasperSeason? = null,
    val thumbnailUrl: String? = null,
    val type: JasperPlaybackContext.ContentType? = null,
    val requiresAuthentication: Boolean = false
)
