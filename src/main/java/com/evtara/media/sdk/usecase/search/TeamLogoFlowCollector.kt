package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.sapi.SearchTeamsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Resolves each incoming LogoType to this team's remote logo URL at size 150 and forwards it
 * downstream.
 */
internal class TeamLogoFlowCollector(
    private val collector: FlowCollector<String>,
    private val useCase: SportsSearchUseCaseImpl,
    private val team: SearchTeamsResponse.Team
) : FlowCollector<LogoType> {

    override suspend fun emit(value: LogoType) {
        val logoUrl: String =
            useCase
                .imageProviderUseCase
                .getRemoteImageTeamUrl(team.teamEntity, 150, value)

        // Emitting inside emit keeps the downstream on the upstream collector's coroutine; a slow
        // consumer suspends the source flow.
        collector.emit(logoUrl)
    }
}
