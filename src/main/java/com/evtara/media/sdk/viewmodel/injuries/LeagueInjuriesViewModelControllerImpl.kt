package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.leagues.LeagueSectionsNavigationData
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener

internal class LeagueInjuriesViewModelControllerImpl(
    navigationData: LeagueSectionsNavigationData,
    analyticsUseCase: AnalyticsUseCase,
    viewModelFactory: ViewModelFactory
) : LeagueInjuriesViewModelController(analyticsUseCase), TeamDetailsListener {
    /**
     * The controller passes itself as the listener, so player taps on rows come back to
     * navigateToPlayerDetails.
     */
    override val viewModel: LeagueInjuriesViewModel =
        viewModelFactory.createLeagueInjuriesViewModel(navigationData, this, cancellableManager)

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        // If no navigation delegate is attached yet, the tap is dropped without any error.
        navigationDelegate?.navigateToPlayerDetails(playerIdentifier)
    }

    /**
     * Only forwards to the view model; the controller holds no loading state of its own.
     */
    override fun onReady() {
        viewModel.onReady()
    }
}
