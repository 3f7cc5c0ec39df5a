package com.evtara.media.articles.usecase

/**
 * Width is null when the embed gives no size.
 */
data class AcEmbedContentViewData(
    val content: String,
    val width: Int? = null
)
