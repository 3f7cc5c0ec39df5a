package com.evtara.media.sdk.viewmodel.dialog.confirmation

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory

class ConfirmationDialogViewModelController(
    navigationData: ConfirmationDialogNavigationData,
    viewModelFactory: VMDViewModelFactory
) : BaseDeclarativeViewModelController<ConfirmationDialogViewModel, ConfirmationDialogNavigationDelegate>(),
    ConfirmationDialogListener {

    /**
     * The controller passes itself as listener, so button results go through its navigateBack.
     */
    override val viewModel: ConfirmationDialogViewModel = viewModelFactory.createConfirmationDialogViewModel(
        navigationData,
        analyticsContext,
        viewModelScope,
        this
    )

    /**
     * Forwards the result to the navigation delegate; when none is attached the result is dropped.
     */
    override fun navigateBack(result: ConfirmationDialogListener.DialogResult) {
        navigationDelegate?.navigateBack(result)
    }
}
