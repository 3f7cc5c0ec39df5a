package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.components.StatusBarViewModel
import com.evtara.media.sdk.viewmodel.components.StatusBarViewModelImpl
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueDetailsNavigationData

class LeagueDetailsViewModelControllerImpl(
    navigationData: LeagueDetailsNavigationData,
    viewModelFactory: ViewModelFactory,
    analyticsUseCase: AnalyticsUseCase
) : LeagueDetailsViewModelController(
    analyticsUseCase
), ToolbarListener {

    /**
     * The controller passes itself as toolbar listener, so toolbar back actions route to
     * navigateBack below; the scope is tied to the cancellable manager.
     */
    override val viewModel: LeagueDetailsViewModel = viewModelFactory.createLeagueDetailsViewModel(
        navigationData,
        toolbarListener = this,
        analyticsContextPublisher,
        this, createMainScope(cancellableManager)
    )

    /**
     * Status bar colour follows the navigation bar background, so viewModel must be built before
     * this line.
     */
    override val statusBarViewModel: StatusBarViewModel =
        StatusBarViewModelImpl(viewModel.navigationBarViewModel.backgroundColor)

    override fun navigateBack() {
        // Does nothing when no navigation delegate is attached.
        navigationDelegate?.navigateBack()
    }
}
