package com.evtara.media.sdk.viewmodel.favourites

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.ToolbarListener

class ManageFavouritesViewModelControllerImpl(
    analyticsUseCase: AnalyticsUseCase,
    viewModelFactory: ViewModelFactory,
    navigationData: ManageFavouritesNavigationData
) : ManageFavouritesViewModelController(
    analyticsUseCase
), ManageFavouritesListener, ToolbarListener {
    /**
     * Built during construction. The controller is passed three times as listener, and the
     * superclass has already set up cancellableManager.
     */
    override val viewModel: ManageFavouritesViewModel = viewModelFactory.createManageFavouritesViewModel(
        this,
        this,
        navigationData.onboardingMode,
        cancellableManager,
        this
    )

    /**
     * Does nothing while no navigation delegate is attached.
     */
    override fun closeKeyboard() {
        navigationDelegate?.closeKeyboard()
    }

    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }
}
