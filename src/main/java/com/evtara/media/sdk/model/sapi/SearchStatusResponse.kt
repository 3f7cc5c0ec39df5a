package com.evtara.media.sdk.model.sapi

import kotlinx.serialization.Serializable

/**
 * Success has no default, so decoding fails when the key is missing.
 */
@Serializable
data class SearchStatusResponse(val success: Boolean)
