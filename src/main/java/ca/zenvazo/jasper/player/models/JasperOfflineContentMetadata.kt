package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.model.JasperMedia
import ca.zenvazo.jasper.api.model.JasperRatingWarning
import ca.zenvazo.jasper.utils.JasperInstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization; every field but id has a default, so stored data missing
 * a field still decodes, and with default encoding those fields are left out.
 */
@Serializable
data class JasperOfflineContentMetadata(
    val id: String,
    val contentName: String? = null,
    val mediaName: String? = null,
    val description: String? = null,
    val episodeNumber: String? = null,
    val seasonNumber: Int? = null,
    @Serializable(with = JasperInstantSerializer::class)
    val broadcastDateTime: Instant? = null,
    val mediaType: JasperMedia.Type? = null,
    val agvotCode: String? = null,
    val qfrCode: String? = null,
    val ratingWarnings: List<JasperRatingWarning>? = null,
    val durationInSeconds: Float? = 0f
)
