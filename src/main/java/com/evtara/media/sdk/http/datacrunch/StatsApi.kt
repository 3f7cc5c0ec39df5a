package com.evtara.media.sdk.http.datacrunch

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.http.BaseApi
import com.evtara.media.sdk.http.resolveTemplateUrl
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsCupGroup
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsWildCard
import com.evtara.media.sdk.model.domain.LiveStreamsResponse
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class StatsApi(
    override val httpRequestFactory: SportsHttpRequestFactory,
    override val json: Json,
    private val environmentRepository: EnvironmentRepository,
    private val brand: Brand
): BaseApi {
    /**
     * Unlike the other fetches, the base url here is the current environment's datacrunch base
     * url, and the caller's value becomes the path.
     */
    fun fetchLiveStreams(statsApiPath: String): Publisher<LiveStreamsResponse> =
        fetch(
            LiveStreamsResponse.serializer(),
            url = environmentRepository.currentEnvironment.dataCrunchBaseUrl,
            path = statsApiPath
        )
    /**
     * The player stats, standings, cup group and wild card responses are top-level JSON arrays,
     * hence the list serializers.
     */
    fun fetchPlayerStats(url: String): Publisher<List<StatisticsResponse>> =
        fetch(ListSerializer(StatisticsResponse.serializer()), url = url)

    fun fetchStandings(url: String): Publisher<List<Standings>> =
        fetch(ListSerializer(Standings.serializer()), url = url)

    fun fetchStandingsCupGroup(url: String): Publisher<List<StandingsCupGroup>> =
        fetch(ListSerializer(StandingsCupGroup.serializer()), url = url)

    fun fetchStandingsWildCard(url: String): Publisher<List<StandingsWildCard>> =
        fetch(ListSerializer(StandingsWildCard.serializer()), url = url)

    // Resolves the datacrunch template url for the current brand and starts the request right away
    private fun <T> fetch(serializer: KSerializer<T>, url: String, path: String = ""): Publisher<T> {
        // The environment resolution runs first and the brand code is applied to its result, so
        // the brand placeholder is resolved in the environment-specific url.
        val resolvedUrl = environmentRepository.getDatacrunchUrl(url).resolveTemplateUrl(brand = brand.code)
        val request = RequestBuilder().apply {
            baseUrl = resolvedUrl
            this.path = path
            headers = mapOf("Accept" to "application/json")
        }

        val publisher = httpRequestFactory.createHttpRequestPublisher(
            serializer,
            request,
            DefaultHttpHeaderProvider(),
            json
        )

        // Every fetch starts its request here, before the publisher is returned, so calling one of
        // these methods triggers a request even if nothing ever subscribes.
        publisher.execute()

        return publisher
    }
}
