package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface RosterUseCase {
    /**
     * Both Datacrunch ids are strings while competitorId is an Int; failures surface inside
     * DataState rather than as Publisher errors.
     */
    fun getParsedRoster(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        sportsType: Sport,
        leagueDatacrunchId: String,
        teamDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<ParsedStats, Throwable>>
}
