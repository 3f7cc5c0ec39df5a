package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import kotlinx.coroutines.flow.Flow

interface BettingFuturesUseCase {
    /**
     * @param section
     * the futures page section to load
     * @param category
     * the name of the category
     * @param sport
     * the sport of the league
     * @param leagueDatacrunchId
     * the DataCrunch ID of the league
     * @param fanDuelLinksConfiguration
     * optional FanDuel links configuration
     */
    fun getFutures(
        section: FuturesPage.Section,
        category: String,
        sport: Sport,
        leagueDatacrunchId: String,
        themeProvider: ThemeProvider,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration? = null,
    ): Flow<BettingFuturesResults>

    /**
     * @param section
     * the futures page section to refresh
     * @param category
     * the name of the category
     * @param sport
     * the sport of the league
     * @param leagueDatacrunchId
     * the DataCrunch ID of the league
     * @param fanDuelLinksConfiguration
     * optional FanDuel links configuration
     */
    suspend fun refreshFutures(
        section: FuturesPage.Section,
        category: String,
        sport: Sport,
        leagueDatacrunchId: String,
        logoType: LogoType,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration? = null,
    )
}
