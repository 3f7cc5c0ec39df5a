package com.evtara.media.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let a payload missing "Required" or "Resources" decode as not required with no
 * resources.
 */
@Serializable
data class CapiAuthentification(
    @SerialName("Required")
    val required: Boolean = false,
    @SerialName("Resources")
    val resources: List<CapiResource> = emptyList()
)
