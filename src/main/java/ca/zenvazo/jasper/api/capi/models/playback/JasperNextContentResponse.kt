package ca.zenvazo.jasper.api.capi.models.playback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names differ from the payload keys, so the SerialName values must match the JSON
 * exactly.
 */
@Serializable
data class JasperNextContentResponse(
    @SerialName("ContentId")
    val id: String,
    @SerialName("DestinationCode")
    val destination: String
)
