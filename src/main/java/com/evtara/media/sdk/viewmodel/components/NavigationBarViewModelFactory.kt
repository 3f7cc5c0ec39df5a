package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderData
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesOnboardingListener
import com.dralanor.trikot.streams.reactive.just
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

interface NavigationBarViewModelFactory {
    fun createManageFavouritesNavigationBar(
        manageFavouritesOnboardingListener: ManageFavouritesOnboardingListener,
        backButtonHiddenPublisher: Publisher<Boolean> = false.just(),
        onboardingMode: Boolean
    ): NavigationBarViewModel

    fun createTeamDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        analyticsContext: Publisher<AnalyticsContext>,
        teamPublisher: Publisher<TeamEntity.Team>,
        competitor: Publisher<Competitor>,
        coroutineScope: CoroutineScope
    ): NavigationBarViewModel

    fun createPlayerDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        competitor: Publisher<Competitor>,
        playerDetailsHeaderData: Publisher<PlayerDetailsHeaderData>
    ): NavigationBarViewModel

    /**
     * The league, analytics and logo inputs mix Reactive Streams publishers with a coroutine Flow;
     * coroutineScope is passed alongside logoType.
     */
    fun createLeagueDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        leaguePublisher: Publisher<TeamEntity>,
        analyticsContext: Publisher<AnalyticsContext>,
        logoType: Flow<LogoType>,
        coroutineScope: CoroutineScope
    ): NavigationBarViewModel

    /**
     * Same inputs as the other league bars plus iconUrl, a publisher of the icon's URL string.
     */
    fun createLeagueSeasonDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        leaguePublisher: Publisher<TeamEntity>,
        analyticsContext: Publisher<AnalyticsContext>,
        iconUrl: Publisher<String>,
        logoType: Flow<LogoType>,
        coroutineScope: CoroutineScope
    ): NavigationBarViewModel

    fun createLeagueEventDetailsNavigationBar(
        toolbarListener: ToolbarListener,
        leaguePublisher: Publisher<TeamEntity>,
        analyticsContext: Publisher<AnalyticsContext>,
        logoType: Flow<LogoType>,
        coroutineScope: CoroutineScope
    ): NavigationBarViewModel

    /**
     * The back button image comes from a publisher, so it can change after the bar is built.
     */
    fun createIAPPlanSelectionNavigationBar(
        toolbarListener: ToolbarListener,
        backButtonImageResource: Publisher<ZenvaZoImageResources>
    ): NavigationBarViewModel

    /**
     * isDark is a publisher, so the bar's dark setting can change after it is built.
     */
    fun createIAPLegalWebViewNavigationBar(
        toolbarListener: ToolbarListener,
        isDark: Publisher<Boolean>
    ): NavigationBarViewModel

    fun createIAPPlanListNavigationBar(
        toolbarListener: ToolbarListener,
        backButtonImageResource: Publisher<ZenvaZoImageResources>
    ): NavigationBarViewModel
}
