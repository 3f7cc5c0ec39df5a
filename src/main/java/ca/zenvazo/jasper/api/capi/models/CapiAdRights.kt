package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key gives an empty string, while an explicit JSON null gives null.
 */
@Serializable
data class CapiAdRights(
    @SerialName("VideoAdRule")
    val videoAdRule: String? = ""
)
