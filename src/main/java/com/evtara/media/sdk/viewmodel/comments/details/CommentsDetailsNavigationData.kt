package com.evtara.media.sdk.viewmodel.comments.details

import kotlinx.serialization.Serializable

/**
 * Serializable so it can travel as navigation data. articleId fills the comments URL.
 */
@Serializable
data class CommentsDetailsNavigationData(
    val articleId: String,
)
