package com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface ManageBDUDialogViewModel: VMDViewModel {
    val title: VMDTextViewModel
    val confirmationText: VMDTextViewModel
    val errorText: VMDTextViewModel
    val cancelButton: VMDButtonViewModel<VMDTextContent>
    /**
     * Typed as generic content, unlike cancel, so it can show more than text.
     */
    val continueButton: VMDButtonViewModel<VMDContent>

    /**
     * Called when the dialog is dismissed without pressing a button.
     */
    fun onDismiss()
}
