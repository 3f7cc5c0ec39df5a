package com.evtara.media.sdk.viewmodel.widgets.betting.dialog

import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * onDismiss is separate from cancelButton, so closing the dialog without a button has its own
 * entry point.
 */
interface BettingWidgetConfirmationDialogViewModel : VMDViewModel {
    val titleText: VMDTextViewModel
    val descriptionText: VMDTextViewModel
    val footerText: VMDTextViewModel
    val confirmButton: VMDButtonViewModel<VMDTextContent>
    val cancelButton: VMDButtonViewModel<VMDTextContent>
    val confirmationCheckBox: VMDToggleViewModel<VMDTextContent>
    val signUpButton: VMDButtonViewModel<TextTwoImagesContent>
    /**
     * Kept beside signUpButton because its content holds two images besides the text.
     */
    val signUpButtonAccessibility: AccessibilityViewData

    fun onDismiss()
}
