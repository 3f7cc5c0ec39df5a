package com.evtara.media.sdk.viewmodel.home.article

/**
 * Minimal data for an article shown as related content; all but id may be absent.
 */
open class RelatedArticle(
    val id: String,
    val imageUrl: String?,
    val title: String?,
    val type: String?,
)
