package com.evtara.media.sdk.http

import com.evtara.media.sdk.extensions.safeReplace
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import org.reactivestreams.Publisher

/**
 * The request is executed before being returned, so the call starts even if nobody subscribes.
 */
inline fun <reified T> BaseApi.fetchUrl(
    baseUrl: String,
    path: String = "",
    serializer: KSerializer<T> = serializer()
): Publisher<T> {
    val kRequestBuilder = RequestBuilder()
    kRequestBuilder.setBaseUrl(baseUrl)
    kRequestBuilder.setPath(path)
    // Asks for JSON because the body is decoded with the given serializer.
    kRequestBuilder.setHeaders(mapOf("Accept" to "application/json"))

    val publisher = httpRequestFactory.createHttpRequestPublisher(
        serializer,
        kRequestBuilder,
        DefaultHttpHeaderProvider(),
        json
    )
    publisher.execute()
    return publisher
}

/**
 * Each placeholder is replaced through safeReplace with the matching value; the league datacrunch
 * id fills two placeholder forms.
 */
@Suppress("ComplexMethod")
fun String.resolveTemplateUrl(
    sportType: Sport? = null,
    leagueDatacrunchId: String? = null,
    eventId: String? = null,
    competitorId: String? = null,
    playerId: String? = null,
    category: String? = null,
    brand: String? = null,
    locale: String? = null
) = this
    .safeReplace("{model.sportType}", sportType?.customKey)
    .safeReplace("{model.cmsId.datacrunch}", leagueDatacrunchId)
    .safeReplace("{model.league.cmsId.datacrunch}", leagueDatacrunchId)
    .safeReplace("{eventId}", eventId)
    .safeReplace("{model.competitorId}", competitorId)
    .safeReplace("{model.playerId}", playerId)
    .safeReplace("{category}", category)
    .safeReplace("{brand}", brand)
    .safeReplace("{lang}", locale)
