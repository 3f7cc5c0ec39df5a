package com.evtara.media.sdk.viewmodel.widgets.betting.dialog

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener.DialogResult

class BettingWidgetConfirmationDialogViewModelController(
    navigationData: BettingConfirmationDialogNavigationData,
    viewModelFactory: VMDViewModelFactory
) : BaseDeclarativeViewModelController<BettingWidgetConfirmationDialogViewModel, BettingWidgetConfirmationDialogNavigationDelegate>(),
    BettingWidgetConfirmationDialogListener {

    /**
     * Passes itself as the listener, so navigateBack calls from the view model reach the delegate.
     */
    override val viewModel: BettingWidgetConfirmationDialogViewModel = viewModelFactory
        .createBettingWidgetConfirmationDialogViewModel(
            navigationData,
            this,
            viewModelScope
        )

    /**
     * With no navigation delegate attached, the result is dropped.
     */
    override fun navigateBack(result: DialogResult) {
        navigationDelegate?.navigateBack(result = result)
    }
}
