package com.evtara.media.sdk.http

import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.viafoura.ViafouraBootstrap
import com.evtara.media.sdk.model.viafoura.ViafouraCommentsSummary
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.switchMap
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class ViafouraApi(
    private val httpRequestFactory: SportsHttpRequestFactory,
    private val json: Json,
    private val configurationRepository: ConfigurationRepository
) {
    /**
     * Cold, so nothing is requested until a subscriber arrives; each subscription builds its own
     * chain from the configuration stream.
     */
    fun fetchBootstrap(): Publisher<ViafouraBootstrap> = ColdPublisher(::bootstrapPublisher)

    private fun bootstrapPublisher(cancellable: CancellableManager): Publisher<ViafouraBootstrap> {
        // switchMap discards the previous bootstrap request whenever a new site domain arrives, so
        // only the request for the latest domain reaches the subscriber.
        return siteDomainPublisher()
            .switchMap { siteDomain ->
                requestBootstrap(siteDomain)
            }
    }

    /**
     * Configurations without a viafoura section or site domain are dropped, so no bootstrap
     * request is made until one carrying a site domain is emitted.
     */
    private fun siteDomainPublisher(): Publisher<String> =
        configurationRepository.configuration.filterNotNull(::extractSiteDomain)

    private fun requestBootstrap(siteDomain: String): Publisher<ViafouraBootstrap> {
        val bootstrapRequest = RequestBuilder().apply {
            method = HttpMethod.POST
            baseUrl = "https://api.viafoura.co/"
            path = "v2/$siteDomain/bootstrap/v2"
            headers = mapOf("Accept" to "application/json")
        }

        val bootstrapPublisher = httpRequestFactory.createHttpRequestPublisher(
            ViafouraBootstrap.serializer(),
            bootstrapRequest,
            DefaultHttpHeaderProvider(),
            json
        )

        // The request is started here, before the publisher is returned, rather than on
        // subscription.
        bootstrapPublisher.execute()

        return bootstrapPublisher
    }

    /**
     * The article id is passed on as the container id of the live comments request.
     */
    fun fetchCommentsSummary(siteId: String, articleId: String): Publisher<ViafouraCommentsSummary> =
        ColdPublisher { cancellable ->
            requestCommentsSummary(siteId, articleId, cancellable)
        }

    private fun requestCommentsSummary(
        siteId: String,
        containerId: String,
        cancellable: CancellableManager
    ): Publisher<ViafouraCommentsSummary> {
        val commentCountRequest = RequestBuilder().apply {
            baseUrl = "https://livecomments.viafoura.co/"
            // The container id is placed into the query string as given, with no encoding applied
            // here.
            path = "v4/livecomments/$siteId/contentcontainer/id?container_id=$containerId"
            headers = mapOf("Accept" to "application/json")
        }

        val commentCountPublisher = httpRequestFactory.createHttpRequestPublisher(
            ViafouraCommentsSummary.serializer(),
            commentCountRequest,
            DefaultHttpHeaderProvider(),
            json
        )

        commentCountPublisher.execute()

        return commentCountPublisher
    }

    private companion object {
        fun extractSiteDomain(configuration: Configuration): String? = configuration.viafoura?.siteDomain
    }
}
