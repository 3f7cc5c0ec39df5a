package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four keys are required and non-null; width and height decode as integers only.
 */
@Serializable
data class CapiImage(
    @SerialName("Type") val type: String,
    @SerialName("Url") val url: String,
    @SerialName("Width") val width: Int,
    @SerialName("Height") val height: Int,
)
