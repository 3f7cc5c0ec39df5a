package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueDetailsNavigationData
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import kotlinx.coroutines.CoroutineScope
import org.reactivestreams.Publisher

class LeagueDetailsViewModelImpl(
    navigationData: LeagueDetailsNavigationData,
    toolbarListener: ToolbarListener,
    analyticsContext: Publisher<AnalyticsContext>,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    configurationUseCase: ConfigurationUseCase,
    themeProvider: ThemeProvider,
    coroutineScope: CoroutineScope
) : MutableViewModel(), LeagueDetailsViewModel {

    companion object {
        /**
         * Falls back to NoTeamEntity when the configuration has no league for the given id, so the
         * publisher never emits null.
         */
        private fun findLeague(data: LeagueDetailsNavigationData, configuration: Configuration): TeamEntity {
            return configuration.getLeagueByDatacrunchId(data.leagueDatacrunchId) ?: TeamEntity.NoTeamEntity
        }
    }

    /**
     * Recomputed on every configuration emission; distinctUntilChanged stops the navigation bar
     * from rebinding when the league found is unchanged.
     */
    private val leagueTeamPublisher: Publisher<TeamEntity> = configurationUseCase.configuration.map { configuration ->
        findLeague(
            navigationData,
            configuration
        )
    }.distinctUntilChanged()

    override val navigationBarViewModel: NavigationBarViewModel = navigationBarViewModelFactory.createLeagueDetailsNavigationBar(
        toolbarListener,
        leagueTeamPublisher,
        analyticsContext,
        themeProvider.defaultLogoType(),
        coroutineScope
    )
}
