package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.sdk.repository.StatsRepository
import com.evtara.media.sdk.repository.nextgenstats.NexGenStatsRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Registered as a single instance, so both repositories are shared by every caller.
 */
@Single
internal class StatsRepositoryMapperImpl(
    private val statsRepository: StatsRepository,
    private val nextGenStatsRepository: NexGenStatsRepository
) : StatsRepositoryMapper {

    /**
     * Each raw stat map becomes one entry; ids are read from the map keys, so a missing key yields
     * a null id and a non-numeric value makes toInt throw.
     */
    override fun getCompetitorStats(url: String): Publisher<DataState<List<StatisticsResponse>, Throwable>> {
        return nextGenStatsRepository
            .getCompetitorStats(url)
            .mapValue { nextGenStatsResponse ->
                nextGenStatsResponse.stats.map { map ->
                    StatisticsResponse(
                        stats = map,
                        playerId = map["playerId"]?.toInt(),
                        competitorId = map["competitorId"]?.toInt()
                    )
                }
            }.asPublisher()
    }

    override fun getStats(
        url: String,
        isNextGen: Boolean
    ): Publisher<DataState<List<StatisticsResponse>, Throwable>> {
        // The next-gen result is unwrapped to its stats list; the other branch already returns
        // that list shape and is passed through unchanged.
        return if (isNextGen) {
            nextGenStatsRepository
                .getStats(url)
                .mapValue { it.stats }
                .asPublisher()
        } else {
            statsRepository
                .getStats(url)
        }
    }

    companion object
}
