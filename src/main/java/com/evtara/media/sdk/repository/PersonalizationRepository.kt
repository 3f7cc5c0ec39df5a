package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Recommendations arrive as a DataState stream, so errors come as a Throwable state and are not
 * thrown.
 */
interface PersonalizationRepository {
    fun fetchCollectionRecommendations(
        collection: String,
        token: String,
        timezoneJodaId: String? = null
    ): Publisher<DataState<CollectionRecommendations, Throwable>>

    fun fetchMoreLikeThisRecommendations(
        collectionUrl: String,
        contentId: String,
        token: String,
        timezoneJodaId: String? = null
    ): Publisher<DataState<CollectionRecommendations, Throwable>>
}
