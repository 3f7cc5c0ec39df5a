package com.evtara.media.sdk.http.datacrunch

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.safeReplace
import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardDeserializer
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEntity
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.ScoreboardSchedule
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ScoreboardApi(
    private val httpRequestFactory: SportsHttpRequestFactory,
    private val json: Json,
    private val environmentRepository: EnvironmentRepository,
    private val brand: Brand
) {
    /**
     * The url is resolved through the environment repository and used whole as the base url; the
     * path stays empty.
     */
    fun fetchSchedule(url: String): Publisher<ScoreboardSchedule> {
        val scheduleFetchRequest = RequestBuilder().apply {
            baseUrl = environmentRepository.getDatacrunchUrl(url)
            path = ""
            headers = mapOf("Accept" to "application/json")
        }

        val scheduleFetch = httpRequestFactory.createHttpRequestPublisher(
            ScoreboardSchedule.serializer(),
            scheduleFetchRequest,
            DefaultHttpHeaderProvider(),
            json
        )

        scheduleFetch.execute()
        return scheduleFetch
    }

    fun fetchScoreboard(
        url: String,
        leagues: List<String>,
        nbPlayersToDisplay: Int,
        date: String? = null,
        weekId: Int? = null
    ): Publisher<ScoreboardEntity> {
        val scoreboardFetchRequest = RequestBuilder().apply {
            // The query is carried inside the resolved base url, so no separate path is set.
            baseUrl = resolveScoreboardUrl(url, leagues, nbPlayersToDisplay, date, weekId)
            headers = mapOf("Accept" to "application/json")
        }

        val scoreboardFetch = httpRequestFactory.createHttpRequestPublisher(
            ScoreboardDeserializer(),
            scoreboardFetchRequest,
            DefaultHttpHeaderProvider(),
            json
        )

        // Execution starts immediately, before anyone subscribes to the returned publisher.
        scoreboardFetch.execute()

        return scoreboardFetch
    }

    /**
     * Placeholders are filled in this order: leagues, date filters, player count, brand. For
     * example leagues ["nhl","nba"], date "2024-01-01" and weekId 3 give "{leagues}" = "nhl,nba"
     * and "{dateFilters}" = "date=2024-01-01&weekId=3". With neither date nor weekId,
     * "{dateFilters}" becomes an empty string.
     */
    fun resolveScoreboardUrl(
        url: String,
        leagues: List<String>,
        nbPlayersToDisplay: Int,
        date: String? = null,
        weekId: Int? = null
    ): String =
        environmentRepository.getDatacrunchUrl(url)
            .safeReplace("{leagues}", leagues.joinToString(","))
            .safeReplace(
                "{dateFilters}",
                listOfNotNull(
                    date?.let { "date=$it" },
                    weekId?.let { "weekId=$it" }
                ).joinToString("&")
            )
            .safeReplace("{nbPlayersToDisplay}", "$nbPlayersToDisplay")
            .safeReplace("{brand}", brand.code)
}
