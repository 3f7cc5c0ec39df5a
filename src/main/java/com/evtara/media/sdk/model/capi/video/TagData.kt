package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so payloads missing "Id" or "Name" still decode.
 */
@Serializable
data class TagData(
    @SerialName(value = "Id")
    val id: Int? = null,

    @SerialName(value = "Name")
    val name: String? = null
)
