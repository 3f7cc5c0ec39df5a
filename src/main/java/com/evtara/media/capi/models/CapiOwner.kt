package com.evtara.media.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CAPI owner information.
 */
@Serializable
data class CapiOwner(
    @SerialName("Id") val id: Int? = null,
    @SerialName("Name") val name: String? = null,
)
