package com.evtara.media.sdk.viewmodel.iap.selection.downgrade

import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

interface IAPPlanSelectionDowngradeDialogNavigationDelegate : BaseVMDNavigationDelegate {
    /**
     * Closes the dialog and hands the user's DowngradeDialogResult back to the navigation owner.
     */
    fun navigateBack(downgradeDialogResult: DowngradeDialogResult)
}
