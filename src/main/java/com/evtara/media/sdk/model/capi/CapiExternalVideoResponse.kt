package com.evtara.media.sdk.model.capi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when "drm" is absent, since isDRM has no default; access_token may be missing.
 */
@Serializable
data class CapiExternalVideoResponse(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("drm")
    val isDRM: Boolean,
)
