package com.evtara.media.sdk.helper.ads

import kotlinx.serialization.Serializable

/**
 * adCategory may be absent from the input and then decodes as null.
 */
@Serializable
data class CommonImaParams(
    val iu: String,
    val adCategory: String? = null,
    val sz: String
)
