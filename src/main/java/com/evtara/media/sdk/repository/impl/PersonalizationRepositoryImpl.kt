package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.RecommendationsDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.papi.PersonalizationApi
import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.evtara.media.sdk.repository.PersonalizationRepository
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class PersonalizationRepositoryImpl(
    private val personalizationApi: PersonalizationApi,
    private val recommendationsDataSource: RecommendationsDataSource
) : PersonalizationRepository {

    override fun fetchCollectionRecommendations(
        collection: String,
        token: String,
        timezoneJodaId: String?
    ): Publisher<DataState<CollectionRecommendations, Throwable>> {
        // Recommendations are cached per collection and token, so a different user token never
        // receives another user's cached list.
        return recommendationsDataSource.read(
            ExpiringExecutableDataSourceRequest(
                cacheableId = "$collection-$token",
                expiredInMilliseconds = RECOMMENDATIONS_EXPIRY_TIME_IN_MILLS
            ) {
                personalizationApi.fetchCollectionRecommendations(
                    collection,
                    token,
                    timezoneJodaId
                )
            }
        ).mapToValue()
    }

    override fun fetchMoreLikeThisRecommendations(
        collectionUrl: String,
        contentId: String,
        token: String,
        timezoneJodaId: String?
    ): Publisher<DataState<CollectionRecommendations, Throwable>> {
        return recommendationsDataSource.read(
            ExpiringExecutableDataSourceRequest(
                cacheableId = "$collectionUrl-$contentId-$token",
                expiredInMilliseconds = RECOMMENDATIONS_EXPIRY_TIME_IN_MILLS
            ) {
                personalizationApi.fetchMoreLikeThisRecommendations(
                    collectionUrl,
                    contentId,
                    token,
                    timezoneJodaId
                )
            }
        ).mapToValue()
    }

    companion object {
        /**
         * One minute trades freshness for fewer personalization calls when screens re-request the
         * same collection.
         */
        const val RECOMMENDATIONS_EXPIRY_TIME_IN_MILLS = 60_000L
    }
}
