package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.sapi.SearchLeaguesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each LogoType from the source flow to a logo URL for one league, emitting one URL per logo
 * type, in the same order.
 */
internal class LeagueLogoFlow(
    private val flow: Flow<LogoType>,
    private val useCase: SportsSearchUseCaseImpl,
    private val league: SearchLeaguesResponse.League
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        this.flow.collect(
            LeagueLogoFlowCollector(
                collector,
                useCase,
                league
            )
        )
    }
}
