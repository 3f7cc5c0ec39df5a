package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.Serializable

/**
 * Only name is required; a missing genre or image decodes as null.
 */
@Serializable
data class NewsModelAuthor(
    val name: String,
    val genre: String? = null,
    val image: String? = null
)
