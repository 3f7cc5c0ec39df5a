package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.Serializable

/**
 * Nullable fields with defaults may be absent from the payload; startTime and endTime are kept as
 * raw strings, not parsed times.
 */
@Serializable
data class RteSchedule(
    val name: String,
    val title: String,
    val episodeNumber: String? = null,
    val seasonNumber: Int? = null,
    val description: String? = null,
    val longDescription: String? = null,
    val startTime: String,
    val endTime: String,
    val images: List<RteImage>? = null,
    val ratings: List<RteRatingWarning>? = null,
    val genres: List<String>? = null,
)
