package ca.zenvazo.jasper.api.rte.model.serie

import ca.zenvazo.jasper.api.rte.model.RteImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only contentId and contentName must be present in the JSON; every other field defaults, so a
 * missing key decodes as null or an empty image list.
 */
@Serializable
data class RteEpisode(
    @SerialName("contentId")
    val id: String,
    @SerialName("contentName")
    val name: String,
    @SerialName("contentType")
    val type: String? = null,
    val episodeNumber: String? = null,
    val description: String? = null,
    val durationInSeconds: Float? = null,
    val locked: Boolean? = null,
    @SerialName("contentImage")
    val images: List<RteImage> = emptyList()
)
