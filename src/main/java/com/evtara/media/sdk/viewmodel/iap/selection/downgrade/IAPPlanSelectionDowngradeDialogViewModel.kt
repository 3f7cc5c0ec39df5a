package com.evtara.media.sdk.viewmodel.iap.selection.downgrade

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Dialog contract with a title, a description and two text buttons; onDismiss is its own entry
 * point, separate from both buttons.
 */
interface IAPPlanSelectionDowngradeDialogViewModel : BaseDeclarativeViewModel {
    val title: VMDTextViewModel
    val description: VMDTextViewModel
    val negativeButton: VMDButtonViewModel<VMDTextContent>
    val positiveButton: VMDButtonViewModel<VMDTextContent>
    fun onDismiss()
}
