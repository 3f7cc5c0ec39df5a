package com.evtara.media.sdk.viewmodel.iap.selection.downgrade

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase

class IAPPlanSelectionDowngradeDialogViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val analyticsUseCase: AnalyticsUseCase,
    navigationData: IAPPlanSelectionDowngradeDialogNavigationData,
) : BaseDeclarativeViewModelController<IAPPlanSelectionDowngradeDialogViewModel, IAPPlanSelectionDowngradeDialogNavigationDelegate>(),
    IAPPlanSelectionDowngradeDialogViewModelListener {
    /**
     * Built with this controller as its listener, so results the view model reports come back
     * through navigateBack below.
     */
    override val viewModel: IAPPlanSelectionDowngradeDialogViewModel =
        viewModelFactory.createIAPPlanSelectionDowngradeDialogViewModel(viewModelScope, this, navigationData)

    override fun navigateBack(downgradeDialogResult: DowngradeDialogResult) {
        // With no delegate attached, the result is dropped silently.
        navigationDelegate?.navigateBack(downgradeDialogResult)
    }

    override fun onAppear() {
        // The base handling runs before the page-view event is sent.
        super.onAppear()
        // Each call to onAppear sends one page view, so repeated appearances are counted
        // repeatedly.
        analyticsUseCase.onPageView(
            analyticsContext =
                AnalyticsContext.CommonPageContext(
                    sectionName = "subscribe",
                    pageTitleParts = listOf("downgrade dialog"),
                ),
        )
    }
}
