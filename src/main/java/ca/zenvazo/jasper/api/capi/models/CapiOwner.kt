package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so absent "Id" or "Name" keys still decode.
 */
@Serializable
data class CapiOwner(
    @SerialName("Id")
    val id: Int? = null,
    @SerialName("Name")
    val name: String? = null
)
