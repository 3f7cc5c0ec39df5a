package com.evtara.media.sdk.viewmodel.iap.selection.downgrade

/**
 * Implemented by the controller and given to the view model factory as its result callback.
 */
interface IAPPlanSelectionDowngradeDialogViewModelListener {
    fun navigateBack(downgradeDialogResult: DowngradeDialogResult)
}
