package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.sapi.SearchLeaguesResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Resolves each incoming LogoType to this league's remote logo URL at size 150 and forwards it
 * downstream.
 */
internal class LeagueLogoFlowCollector(
    private val collector: FlowCollector<String>,
    private val useCase: SportsSearchUseCaseImpl,
    private val league: SearchLeaguesResponse.League
) : FlowCollector<LogoType> {

    override suspend fun emit(value: LogoType) {
        val logoUrl =
            useCase
                .imageProviderUseCase
                .getRemoteImageLeagueUrl(league.leagueEntity, 150, value)

        // Emitting inside emit keeps the downstream on the upstream collector's coroutine; a slow
        // consumer suspends the source flow.
        collector.emit(logoUrl)
    }
}
