package com.evtara.media.sdk.model.capi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error response model for CAPI API calls.
 */
@Serializable
data class CapiError(
    @SerialName("ErrorCode") val errorCode: String? = null,
    @SerialName("Message") val message: String? = null
)
