package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults keep decoding working when keys are absent; missing Images yields an empty list, not
 * null.
 */
@Serializable
data class CapiMedia(
    @SerialName("Id") val id: String? = null,
    @SerialName("Name") val mediaName: String? = null,
    @SerialName("Images") val images: List<CapiImage> = listOf(),
    @SerialName("Type") val type: String? = null
)
