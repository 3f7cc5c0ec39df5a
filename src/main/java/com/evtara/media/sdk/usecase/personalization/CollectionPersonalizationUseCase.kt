package com.evtara.media.sdk.usecase.personalization

import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Gateway for fetching PAPI-backed collections and "More like this" recommendations.
 */
interface CollectionPersonalizationUseCase {

    /**
     * Fetches a collection with personalized ordering (when the API provides it).
     */
    fun fetchCollectionPersonalization(
        collection: String
    ): Publisher<DataState<CollectionRecommendations, Throwable>>

    /**
     * Fetches recommended related content for a specific [contentId] within [collectionUrl].
     */
    fun fetchMoreLikeThisPersonalization(
        collectionUrl: String,
        contentId: String
    ): Publisher<DataState<CollectionRecommendations, Throwable>>
}
