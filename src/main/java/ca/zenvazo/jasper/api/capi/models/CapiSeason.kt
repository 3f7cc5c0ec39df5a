package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "Id" is required. A missing name becomes "" and a missing number 0.
 */
@Serializable
data class CapiSeason(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String = "",
    @SerialName("Number") val number: Int = 0,
)
