package com.evtara.media.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so their JSON keys must be present, though null is accepted.
 */
@Serializable
data class CapiChannelAffiliate(
    @SerialName("Code")
    val code: String?,
    @SerialName("Channel")
    val channel: String?
)
