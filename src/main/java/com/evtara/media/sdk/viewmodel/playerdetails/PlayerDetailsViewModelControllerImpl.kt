package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.TabNavigationListener
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.StatusBarViewModel
import com.evtara.media.sdk.viewmodel.components.StatusBarViewModelImpl

class PlayerDetailsViewModelControllerImpl(
    navigationData: PlayerDetailsNavigationData,
    viewModelFactory: ViewModelFactory,
    analyticsUseCase: AnalyticsUseCase
) : PlayerDetailsViewModelController(analyticsUseCase), PlayerDetailsListener, TabNavigationListener, ToolbarListener {

    /**
     * The controller itself serves as the player, tab and toolbar listener, so the screen's
     * navigation goes through it.
     */
    override val viewModel: PlayerDetailsViewModel =
        viewModelFactory.createPlayerDetailsViewModel(
            navigationData,
            cancellableManager,
            this,
            this,
            this
        )

    /**
     * Forwarded only while a navigation delegate is attached; otherwise the request is dropped.
     */
    override fun navigateToPlayerDetails(navigationData: PlayerDetailsNavigationData) {
        navigationDelegate?.navigateToPlayerDetails(navigationData)
    }

    override fun navigateToTab(tab: String) {
        navigationDelegate?.navigateToTab(tab)
    }

    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }

    /**
     * Follows the navigation bar background color, so viewModel must be built before this.
     */
    override val statusBarViewModel: StatusBarViewModel =
        StatusBarViewModelImpl(viewModel.navigationBarViewModel.backgroundColor)

    override fun onReady() {
        // The base controller setup runs first, then the screen view model starts its
        // subscriptions.
        super.onReady()
        viewModel.onReady()
    }
}
