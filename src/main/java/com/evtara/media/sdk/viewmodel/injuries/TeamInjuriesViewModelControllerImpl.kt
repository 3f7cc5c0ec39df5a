package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.evtara.media.sdk.viewmodel.teamdetails.TeamSectionsNavigationData

internal class TeamInjuriesViewModelControllerImpl(
    navigationData: TeamSectionsNavigationData,
    analyticsUseCase: AnalyticsUseCase,
    viewModelFactory: ViewModelFactory
) : TeamInjuriesViewModelController(
    analyticsUseCase = analyticsUseCase
), TeamDetailsListener {

    /**
     * The controller passes itself as the TeamDetailsListener, so player taps in the list reach
     * its navigation delegate.
     */
    override val viewModel: SectionsViewModel = viewModelFactory.createTeamInjuriesViewModel(navigationData, this)

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        // Does nothing when no navigation delegate is attached.
        navigationDelegate?.navigateToPlayerDetails(playerIdentifier)
    }
}
