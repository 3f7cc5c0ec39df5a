package com.evtara.media.sdk.model.fdcyclops

import kotlinx.serialization.Serializable

/**
 * Only results is required; restport becomes 7070 when its key is absent.
 */
@Serializable
data class UrlResponse(
    val results: String,
    val value: String? = null,
    val restport: Int = 7070,
)
