package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ResourceCode has no default, so JSON without that key fails to decode.
 */
@Serializable
data class ResourceData(
    @SerialName("ResourceCode") val resourceCode: String
)
