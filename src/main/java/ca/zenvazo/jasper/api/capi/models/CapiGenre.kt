package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Id is required; Name defaults to empty when the response leaves it out.
 */
@Serializable
data class CapiGenre(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String = ""
)
