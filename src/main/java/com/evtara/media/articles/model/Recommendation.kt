package com.evtara.media.articles.model

import kotlinx.serialization.Serializable

/**
 * This class contains the basic pieces of information for a
 * suggested article.
 */
@Serializable
internal data class Recommendation(
    val articleId: String,
    val desc: Desc,
    val type: String
)
