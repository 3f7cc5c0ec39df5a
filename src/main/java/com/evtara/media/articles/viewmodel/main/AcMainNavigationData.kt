package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.model.AcRelatedArticle
import kotlinx.serialization.Serializable

/**
 * Container for all data passed to the main screen on initialization.
 */
@Serializable
data class AcMainNavigationData(
    val articleId: String,
    val relatedArticles: List<AcRelatedArticle> = emptyList(),
    val advertisementPathOverride: String? = null,
    val papiCollectionId: String? = null,
)
