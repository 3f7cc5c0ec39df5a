package ca.zenvazo.jasper.api.rte.repository.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.JasperRequestContext
import ca.zenvazo.jasper.api.repository.BaseHttpRepository
import ca.zenvazo.jasper.api.rte.model.RteContentPlaybackContextResponse
import ca.zenvazo.jasper.api.rte.model.RteListResponseSerializer
import ca.zenvazo.jasper.api.rte.model.RteSchedule
import ca.zenvazo.jasper.api.rte.model.serie.RteEpisode
import ca.zenvazo.jasper.api.rte.model.serie.RteSeason
import ca.zenvazo.jasper.api.rte.repository.RteRepository

import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.reactive.ColdPublisher

import org.reactivestreams.Publisher

/**
 * Each request is wrapped in a ColdPublisher, so nothing is sent until subscription and every new
 * subscriber triggers its own HTTP call.
 */
internal open class RteRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val baseUrl: String
) : BaseHttpRepository(httpRequestFactory), RteRepository {

    /**
     * Identifier that the base repository uses to tag requests coming from this API.
     */
    override val apiId: String = "RTE"

    override fun getContentPlaybackContext(contentId: String): Publisher<RteContentPlaybackContextResponse> = ColdPublisher<RteContentPlaybackContextResponse> {
        execute(RequestBuilder().apply {
            baseUrl = this@RteRepositoryImpl.baseUrl
            path = "/content/$contentId"
            headers = mapOf("Content-Type" to "application/json")
        }, RteContentPlaybackContextResponse.serializer(), it, JasperRequestContext("getContentPlaybackContext", contentId))
    }.wrapApiException(callId = "getContentPlaybackContext")

    /**
     * Shares the response model and the request-context label with getContentPlaybackContext, so
     * logs tagged by that context cannot tell the two calls apart; only wrapApiException receives
     * a distinct name.
     */
    override fun getUpNextContentPlaybackContext(contentId: String): Publisher<RteContentPlaybackContextResponse> = ColdPublisher<RteContentPlaybackContextResponse> {
        execute(RequestBuilder().apply {
            baseUrl = this@RteRepositoryImpl.baseUrl
            path = "/upnext/$contentId"
            headers = mapOf("Content-Type" to "application/json")
        }, RteContentPlaybackContextResponse.serializer(), it, JasperRequestContext("getContentPlaybackContext", contentId))
    }.wrapApiException(callId = "getUpNextContentPlaybackContext")

    /**
     * startTime and endTime are sent as query parameters, so the server returns that time window.
     */
    override fun getSchedules(channelId: String, startTime: String, endTime: String): Publisher<List<RteSchedule>> = ColdPublisher<List<RteSchedule>> {
        execute(
            request = RequestBuilder().apply {
                baseUrl = this@RteRepositoryImpl.baseUrl
                // Ids are inserted into the path as is, with no encoding, so an id containing '/'
                // or '?' changes which resource is requested.
                path = "/channel/$channelId/schedule"
                headers = mapOf("Content-Type" to "application/json")
                parameters = mapOf("startTime" to startTime, "endTime" to endTime)
            }, deserializer = RteListResponseSerializer(RteSchedule.serializer()), cancellableManager = it, requestContext = JasperRequestContext("getSchedules", channelId, startTime, endTime)
        )
    }.wrapApiException(callId = "getSchedules")

    /**
     * The operation name given to wrapApiException is "getSeasonList", not the method name, so
     * errors are reported under that label.
     */
    override fun getSeasons(mediaId: String): Publisher<List<RteSeason>> = ColdPublisher<List<RteSeason>> {
        execute(
            request = RequestBuilder().apply {
                baseUrl = this@RteRepositoryImpl.baseUrl
                path = "/seasons/media/$mediaId"
                headers = mapOf("Content-Type" to "application/json")
            }, deserializer = RteListResponseSerializer(RteSeason.serializer()), cancellableManager = it, requestContext = JasperRequestContext("getSeasons", mediaId)
        )
    }.wrapApiException(callId = "getSeasonList")

    /**
     * Errors from this call are reported as "getEpisodeList"; the list serializer unwraps the
     * response into a plain list of episodes.
     */
    override fun getEpisodes(seasonId: String): Publisher<List<RteEpisode>> = ColdPublisher<List<RteEpisode>> {
        execute(
            request = RequestBuilder().apply {
                baseUrl = this@RteRepositoryImpl.baseUrl
                path = "/season/$seasonId/episodes"
                headers = mapOf("Content-Type" to "application/json")
            }, deserializer = RteListResponseSerializer(RteEpisode.serializer()), cancellableManager = it, requestContext = JasperRequestContext("getEpisodes", seasonId)
        )
    }.wrapApiException(callId = "getEpisodeList")
}
