package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "Id" is required. A missing name decodes as an empty string.
 */
@Serializable
data class CapiCollection(@SerialName("Id") val id: String, @SerialName("Name") val name: String = "")
