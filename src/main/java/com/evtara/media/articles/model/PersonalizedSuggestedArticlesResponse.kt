package com.evtara.media.articles.model

import kotlinx.serialization.Serializable

/**
 * This class is the top level response model for
 * personalized suggested articles.
 */
@Serializable
internal data class PersonalizedSuggestedArticlesResponse(
    val collection: Collection,
    val recommendations: List<Recommendation>
)
