package com.evtara.media.sdk.model.fdcyclops

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without id or name; other absent keys become empty strings, false or empty lists.
 */
@Serializable
data class CyclopsGroup(
    val id: String,
    val name: String,
    @SerialName("default_channel_id")
    val defaultChannelId: String = "",
    @SerialName("is_extra")
    val isExtra: Boolean = false,
    val subchannels: List<CyclopsChannel> = emptyList(),
    val extrachannels: List<CyclopsChannel> = emptyList(),
)
