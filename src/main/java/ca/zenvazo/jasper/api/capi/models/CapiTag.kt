package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key is the capitalized "Name"; without it, name stays null.
 */
@Serializable
data class CapiTag(@SerialName("Name") val name: String? = null)
