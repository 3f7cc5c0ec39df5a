package com.evtara.media.um.dtc.subscribe

import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.evtara.media.um.viewmodel.password.UmPasswordViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Exposes the password, phone and email fields plus legal footer for one create-password screen.
 */
interface UmCreatePasswordViewModel : ViewModel {
    val titleLabel: LabelViewModel
    val subtitleLabel: LabelViewModel
    val password: UmPasswordViewModel
    val legalFooter: UmLegalFooterViewModel
    /**
     * Phone input sits beside the password field, so both are edited together.
     */
    val phoneInput: InputTextViewModel
    val phoneLabel: LabelViewModel
    val emailAddressLabel: LabelViewModel
    val instructionLabel: LabelViewModel
}
