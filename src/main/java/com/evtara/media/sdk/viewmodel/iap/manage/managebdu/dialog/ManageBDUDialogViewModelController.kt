package com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory

class ManageBDUDialogViewModelController(
    navigationData: ManageBDUDialogDialogNavigationData,
    viewModelFactory: VMDViewModelFactory
) : BaseDeclarativeViewModelController<ManageBDUDialogViewModel, ManageBDUDialogNavigationDelegate>(), ManageBDUDialogListener {

    /**
     * The controller passes itself as listener, so results route through navigateBack below.
     */
    override val viewModel: ManageBDUDialogViewModel = viewModelFactory.createManageBDUDialogViewModel(navigationData, this, viewModelScope)

    override fun navigateBack(result: ManageBDUDialogListener.DialogResult) {
        // If no navigation delegate is attached, the result is dropped silently.
        navigationDelegate?.navigateBack(result)
    }

}
