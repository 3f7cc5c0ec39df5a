package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.repository.mapper.sports.RosterRepositoryMapper
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.usecase.RosterUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class RosterUseCaseImpl(
    private val rosterRepository: RosterRepositoryMapper,
    private val statsUseCase: StatsUseCase
) : RosterUseCase {

    override fun getParsedRoster(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        sportsType: Sport,
        leagueDatacrunchId: String,
        teamDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<ParsedStats, Throwable>> {
        // The configured table URL falls back to an empty string when absent; the competitor id is
        // passed to the repository as the pool id.
        return rosterRepository.getRoster(
            url = statisticsTableResolvedConfiguration.statisticsTableConfiguration.url.orEmpty(),
            sportsType = sportsType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        ).distinctUntilChanged().mapDataStateValue {
            parseResponse(statisticsTableResolvedConfiguration, teamDatacrunchId, it)
        }
    }

    private fun parseResponse(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        teamDatacrunchId: String,
        response: List<*>
    ): ParsedStats {
        return response.toParsedStats(statisticsTableResolvedConfiguration, teamDatacrunchId)
    }

    private fun List<*>.toParsedStats(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        teamDatacrunchId: String
    ): ParsedStats {
        val statistics = this.map {
            // Each roster entry must be a map; any other element throws a ClassCastException
            // inside the mapping. A missing or null "id" becomes an empty string.
            val castedMap = it as Map<String, Any?>
            Statistics(
                id = (castedMap["id"] as String?) ?: "",
                stats = castedMap.filterValuesNotNull().mapValues { (_, value) -> value.toString() },
                competitorId = teamDatacrunchId.toIntOrNull()
            )
        }
        return statsUseCase.parseStats(
            statisticsList = statistics,
            statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration
        )
    }
}
