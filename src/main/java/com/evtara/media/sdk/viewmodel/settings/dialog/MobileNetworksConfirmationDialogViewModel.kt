package com.evtara.media.sdk.viewmodel.settings.dialog

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Dialog asking the user to confirm enabling video over mobile networks, with an optional
 * learn-more link.
 */
interface MobileNetworksConfirmationDialogViewModel : ViewModel {

    val title: LabelViewModel

    val description: LabelViewModel

    val prompt: LabelViewModel

    val learnMoreButton: ButtonViewModel

    val confirmButton: ButtonViewModel

    val closeButton: ButtonViewModel
}
