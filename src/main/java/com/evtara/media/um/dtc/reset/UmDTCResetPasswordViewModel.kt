package com.evtara.media.um.dtc.reset

import com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Buttons swap text and action after the first reset request succeeds.
 */
interface UmDTCResetPasswordViewModel : ViewModel {
    val titleLabel: LabelViewModel
    val emailAddressInput: InputTextViewModel
    val messageLabel: LabelViewModel
    val errorLabel: LabelViewModel
    val primaryButton: UmLoadingButtonViewModel
    val secondaryButton: UmLoadingButtonViewModel
}
