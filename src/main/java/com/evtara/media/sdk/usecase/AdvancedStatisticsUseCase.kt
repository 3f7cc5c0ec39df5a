package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.navigation.statistics.AdvancedStatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.ParsedEventStats
import com.evtara.media.sdk.model.datacrunch.stats.ParsedEventTotalStats
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Both calls report loading, data and failure through DataState, with a Throwable as the error
 * type.
 */
interface AdvancedStatisticsUseCase {
    fun getEventTeamStats(
        advancedStatisticsTableConfiguration: AdvancedStatisticsTableConfiguration,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<ParsedEventTotalStats, Throwable>>

    /**
     * statisticsTableResolvedConfigurations selects which tables the parsed result covers.
     */
    fun getParsedEventStats(
        advancedStatisticsTableConfiguration: AdvancedStatisticsTableConfiguration,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
    ): Publisher<DataState<ParsedEventStats, Throwable>>
}
