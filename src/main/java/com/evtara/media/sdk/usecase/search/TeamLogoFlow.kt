package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.sapi.SearchTeamsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each LogoType from the source flow to a logo URL for one team, so one URL is emitted per
 * logo type, in the same order.
 */
internal class TeamLogoFlow(
    private val flow: Flow<LogoType>,
    private val useCase: SportsSearchUseCaseImpl,
    private val team: SearchTeamsResponse.Team
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        this.flow.collect(
            TeamLogoFlowCollector(
                collector,
                useCase,
                team
            )
        )
    }
}
