package com.evtara.media.articles.model

import kotlinx.serialization.Serializable

/**
 * Only id is required; a payload missing imageUrl, title or type still decodes, with null for
 * each.
 */
@Serializable
data class AcRelatedArticle (
    val id: String,
    val imageUrl: String? = null,
    val title: String? = null,
    val type: String? = null
)
