package com.evtara.media.sdk.http.papi

import com.evtara.media.sdk.extensions.mapOfNotNull
import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.http.BaseApi
import com.evtara.media.sdk.http.BearerAuthHttpHeaderProvider
import com.evtara.media.sdk.http.exceptions.ConsentNotGivenException
import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.reactive.Publishers
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * One shared instance is provided through Koin.
 */
@Single
internal class PersonalizationApi(
    override val httpRequestFactory: SportsHttpRequestFactory,
    override val json: Json,
    private val environmentRepository: EnvironmentRepository,
    private val consentService: ConsentService
) : BaseApi {

    fun fetchCollectionRecommendations(
        collection: String,
        token: String,
        timezone: String? = null
    ): Publisher<CollectionRecommendations> {
        // Consent is checked before any request is built, so without personalization consent no
        // call is made and the publisher fails at once with ConsentNotGivenException.
        if (!consentService.personalizationConsent.value) {
            return Publishers.error(ConsentNotGivenException())
        }
        val requestBuilder = RequestBuilder().apply {
            baseUrl = environmentRepository.currentEnvironment.papiBaseUrl
            // The collection value is inserted into the path as given, without encoding, so a
            // value with slashes adds path segments.
            path = "collections/v1/$collection"
            // mapOfNotNull drops the timezone pair when timezone is null, so "tz" is sent only
            // when a value is given.
            parameters = mapOfNotNull(
                "level" to "COMPLETE",
                timezone?.let { "tz" to it })
            headers = mapOf(
                "Accept" to "application/json"
            )
        }

        // The request is started with execute() before the publisher is returned, so the call
        // begins even if nobody subscribes.
        return httpRequestFactory.createHttpRequestPublisher<CollectionRecommendations>(
            CollectionRecommendations.serializer(),
            requestBuilder,
            BearerAuthHttpHeaderProvider(token),
            json
        ).also { it.execute() }
    }

    fun fetchMoreLikeThisRecommendations(
        collectionUrl: String,
        contentId: String,
        token: String,
        timezone: String?
    ): Publisher<CollectionRecommendations> {
        // Same consent rule as for collection recommendations: no request is made without consent.
        if (!consentService.personalizationConsent.value) {
            return Publishers.error(ConsentNotGivenException())
        }
        val requestBuilder = RequestBuilder().apply {
            baseUrl = environmentRepository.currentEnvironment.papiBaseUrl
            path = "collections/v1/$collectionUrl"
            // Here contentId is sent as a query parameter alongside the COMPLETE level.
            parameters = mapOfNotNull(
                "contentId" to contentId,
                "level" to "COMPLETE",
                timezone?.let { "tz" to it })
            headers = mapOf(
                "Accept" to "application/json"
            )
        }

        return httpRequestFactory.createHttpRequestPublisher<CollectionRecommendations>(
            CollectionRecommendations.serializer(),
            requestBuilder,
            BearerAuthHttpHeaderProvider(token),
            json
        ).also { it.execute() }
    }

    companion object
}
