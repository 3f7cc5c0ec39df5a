package com.evtara.media.sdk.model.capi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CAPI data transfer object for the blackout check endpoint.
 * Used for serialization and deserialization of the blackout check API calls.
 */
@Serializable
data class CapiBlackoutResponse(
    @SerialName("Allowed") val isAllowed: Boolean,
)
