package com.evtara.media.sdk.viewmodel.dialog.confirmation

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Texts and buttons for a two-choice dialog; dismissing it counts as cancelling.
 */
interface ConfirmationDialogViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val description: VMDTextViewModel
    val positiveButton: VMDButtonViewModel<VMDTextContent>
    val negativeButton: VMDButtonViewModel<VMDTextContent>

    /**
     * Reports Cancel to the listener, same as the negative button.
     */
    fun onDismiss()
}
