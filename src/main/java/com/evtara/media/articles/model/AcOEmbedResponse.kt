package com.evtara.media.articles.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails without html. A missing width becomes null.
 */
@Serializable
data class AcOEmbedResponse(
    val html: String,
    val width: String? = null
)
