package com.evtara.media.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CAPI resource reference.
 */
@Serializable
data class CapiResource(
    @SerialName("ResourceCode") val resourceCode: String,
)
