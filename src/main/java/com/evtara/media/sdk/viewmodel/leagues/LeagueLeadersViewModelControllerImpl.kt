package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.statistics.TableNavigationData

class LeagueLeadersViewModelControllerImpl(
    analyticsUseCase: AnalyticsUseCase,
    viewModelFactory: ViewModelFactory,
    leagueLeadersNavigationData: LeagueLeadersNavigationData
) : LeagueLeadersViewModelController(analyticsUseCase) {

    /**
     * The controller passes itself twice, once as listener and once as the last argument, so row
     * taps return here.
     */
    override val viewModel: LeagueLeadersViewModel = viewModelFactory.createLeagueLeadersViewModel(
        leagueLeadersNavigationData,
        this,
        cancellableManager,
        this
    )

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        // Does nothing when no navigation delegate is attached.
        navigationDelegate?.navigateToPlayerDetails(playerIdentifier)
    }

    override fun navigateToStatisticsTable(tableNavigationData: TableNavigationData) {
        navigationDelegate?.navigateToStatisticsTable(tableNavigationData)
    }

    /**
     * The base setup runs first, then the view model picks its first tab.
     */
    override fun onReady() {
        super.onReady()
        viewModel.onReady()
    }
}
