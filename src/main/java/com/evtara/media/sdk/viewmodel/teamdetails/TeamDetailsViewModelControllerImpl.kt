package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.components.StatusBarViewModel
import com.evtara.media.sdk.viewmodel.components.StatusBarViewModelImpl
import com.evtara.media.sdk.viewmodel.eventdetails.TeamDetailsNavigationData

class TeamDetailsViewModelControllerImpl(
    navigationData: TeamDetailsNavigationData,
    viewModelFactory: ViewModelFactory,
    analyticsUseCase: AnalyticsUseCase
) : TeamDetailsViewModelController(analyticsUseCase), ToolbarListener {

    /**
     * The controller passes itself twice, once as view model controller and once as toolbar
     * listener, and ties the main scope to cancellableManager so work stops when the controller is
     * cancelled.
     */
    override val viewModel: TeamDetailsViewModel = viewModelFactory.createTeamDetailsViewModel(
        navigationData,
        this,
        analyticsContextPublisher,
        this,
        createMainScope(cancellableManager)
    )

    /**
     * Must come after viewModel, because the status bar takes its colour from the navigation bar
     * that viewModel builds.
     */
    override val statusBarViewModel: StatusBarViewModel =
        StatusBarViewModelImpl(viewModel.navigationBarViewModel.backgroundColor)

    /**
     * Does nothing while no navigation delegate is attached.
     */
    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }
}
