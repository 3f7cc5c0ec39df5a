package com.evtara.media.articles.usecase.personalization

/**
 * Flattened recommendation row for display; papiCollectionId repeats the id of the collection the
 * recommendation came from.
 */
data class AcPersonalizedSuggestedArticleData(
    val articleId: String,
    val imageUrl: String,
    val description: String,
    val type: String,
    val papiCollectionId: String?,
)
