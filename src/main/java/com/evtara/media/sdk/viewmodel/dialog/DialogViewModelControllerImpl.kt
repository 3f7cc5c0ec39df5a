package com.evtara.media.sdk.viewmodel.dialog

class DialogViewModelControllerImpl(
    dialogViewData: DialogViewData
) : DialogViewModelController() {

    /**
     * Built once from the data passed in, so later changes need a new controller.
     */
    override val viewModel = DialogViewModelImpl(dialogViewData = dialogViewData)
}
