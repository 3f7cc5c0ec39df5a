package com.evtara.media.sdk.usecase.personalization

import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.evtara.media.sdk.repository.PersonalizationRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.switchMap
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Implementation of [CollectionPersonalizationUseCase].
 *
 * Automatically subscribes to token changes and reacts by refetching collection recommendations.
 */
@Single
class CollectionPersonalizationUseCaseImpl(
    private val personalizationRepository: PersonalizationRepository,
    private val personalizationTokenUseCase: PersonalizationTokenUseCase,
    private val timezoneOffsetProvider: TimezoneOffsetProvider
) : CollectionPersonalizationUseCase {

    override fun fetchCollectionPersonalization(collection: String): Publisher<DataState<CollectionRecommendations, Throwable>> {
        // Each new token value cancels the in-flight request and refetches, so results always
        // match the latest token and consent state.
        return personalizationTokenUseCase.token.switchMap { token ->
            personalizationRepository.fetchCollectionRecommendations(
                collection,
                token,
                timezoneOffsetProvider.timezoneJodaId
            )
        }
    }

    /**
     * Same token-driven refetch as the collection call; the timezone id is read when each request
     * is built, not once at subscription.
     */
    override fun fetchMoreLikeThisPersonalization(
        collectionUrl: String,
        contentId: String
    ): Publisher<DataState<CollectionRecommendations, Throwable>> {
        // switchMap drops results of a request started with an older token, so a late response
        // cannot overwrite a newer one.
        return personalizationTokenUseCase.token.switchMap { token ->
            personalizationRepository.fetchMoreLikeThisRecommendations(
                collectionUrl,
                contentId,
                token,
                timezoneOffsetProvider.timezoneJodaId
            )
        }
    }
}
