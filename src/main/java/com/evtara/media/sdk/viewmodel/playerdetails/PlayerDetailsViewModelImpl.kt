package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderUseCase
import com.evtara.media.sdk.usecase.TeamUseCase
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * View model for a player's details screen, combining the player's team competitor with header
 * data to drive the navigation bar and header.
 */
class PlayerDetailsViewModelImpl(
    viewModelFactory: ViewModelFactory,
    navigationData: PlayerDetailsNavigationData,
    cancellableManager: CancellableManager,
    listener: PlayerDetailsListener,
    toolbarListener: ToolbarListener,
    configurationUseCase: ConfigurationUseCase,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    playerDetailsHeaderUseCase: PlayerDetailsHeaderUseCase,
    teamUseCase: TeamUseCase,
    themeProvider: ThemeProvider
) : MutableViewModel(),
    PlayerDetailsViewModel,
    PlayerDetailsHeaderListener {

    // Held weakly so the view model does not keep the listener alive
    private var listener: PlayerDetailsListener? by weakAtomicReference()

    init {
        this.listener = listener
    }

    /**
     * Emits nothing until the configuration has a league matching the player's abbreviation; a
     * player with no abbreviation or an unknown league never yields a competitor.
     */
    private val competitorPublisher = configurationUseCase.configuration
        .filterNotNull { findLeague(navigationData, it) }
        .switchMap { teamDetailsPublisher(playerDetailsHeaderUseCase, navigationData, teamUseCase, it) }
        .filterValue()
        .map {
            // distinctUntilChanged keeps the navigation bar from re-rendering when a refetch
            // returns the same competitor; shared lets several subscribers reuse one upstream
            // chain.
            it.competitor
        }.distinctUntilChanged()
        .shared()

    private val headerDataPublisher = playerDetailsHeaderUseCase.getData(navigationData.player, themeProvider).filterValue()

    override val navigationBarViewModel: NavigationBarViewModel =
        navigationBarViewModelFactory.createPlayerDetailsNavigationBar(toolbarListener, competitorPublisher, headerDataPublisher)

    /**
     * Declared after navigationBarViewModel because it reads that property's background color, and
     * Kotlin initializes properties in declaration order.
     */
    override val header: PlayerDetailsHeaderViewModel = viewModelFactory.createPlayerDetailsHeaderViewModel(
        navigationData,
        cancellableManager,
        navigationBarViewModel.backgroundColor.map { it.default as Color? ?: Color.none },
        this,
        themeProvider
    )

    companion object {
        private fun findLeague(data: PlayerDetailsNavigationData, configuration: Configuration): TeamEntity.League? =
            data.player.leagueAbbreviation?.let(configuration::getLeagueByAbbreviation)

        private fun teamDetailsPublisher(
            pdhuc: PlayerDetailsHeaderUseCase,
            data: PlayerDetailsNavigationData,
            tuc: TeamUseCase,
            league: TeamEntity.League
        ) = pdhuc.getTeamCompetitorId(data.player).switchMapDataState { fetchTeamDetails(tuc, league, it) }

        // The competitor id may be null and is passed through as is to the team details request.
        private fun fetchTeamDetails(tuc: TeamUseCase, league: TeamEntity.League, integer: Int?) =
            tuc.getTeamDetails(
                league.useNextGenSportsApi,
                league.sportType,
                league.datacrunchId,
                integer
            )
    }

    override fun navigateToPlayerDetails(navigationData: PlayerDetailsNavigationData) {
        listener?.navigateToPlayerDetails(navigationData)
    }

    override fun onReady() {
        header.onReady()
    }
}
