package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.ParsedStatsWithMetadata
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface StandingsUseCase {
    /**
     * The result is a list of ParsedStatsWithMetadata, so one call can yield several parsed
     * tables.
     */
    fun getParsedStandings(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        leagueDatacrunchId: String,
        sportType: Sport
    ): Publisher<DataState<List<ParsedStatsWithMetadata>, Throwable>>
}
