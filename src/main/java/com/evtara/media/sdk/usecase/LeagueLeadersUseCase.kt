package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.IKeyedLabel
import com.evtara.media.sdk.model.configuration.navigation.page.LeadersPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.response.LeadersPlayerResponse
import com.evtara.media.sdk.model.datacrunch.response.SealedSeasonStatsResponse
import com.evtara.media.sdk.usecase.widgets.LeaderData
import com.evtara.media.sdk.viewmodel.leagues.LeadersListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersSectionViewModel
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface LeagueLeadersUseCase {
    /**
     * Fetches raw season stats for one league; building the sections is left to getLeaders.
     */
    fun getLeadersData(url: String, sportType: Sport, leagueDatacrunchId: String): Publisher<DataState<SealedSeasonStatsResponse, Throwable>>
    /**
     * Builds sections from an already fetched response, so it needs no network; the selected
     * section and season type are matched by key.
     */
    fun getLeaders(
        statsResponse: SealedSeasonStatsResponse,
        selectedSectionKey: String,
        selectedSeasonTypeKey: String,
        sectionsFromConfig: List<LeadersPage.StatsGroup>,
        listener: LeadersListener,
        leagueEntity: TeamEntity.League?,
        logoType: LogoType
    ): List<LeagueLeadersSectionViewModel>

    /**
     * The league entity may be null; the logo type decides which logo variant each leader row
     * uses.
     */
    fun playersDataFromResponse(playersResponse: List<LeadersPlayerResponse>, stat: IKeyedLabel, leagueEntity: TeamEntity.League?, logoType: LogoType): List<LeaderData>
}
