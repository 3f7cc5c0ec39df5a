package com.evtara.media.um.dtc.login.portal

import com.evtara.media.um.viewmodel.common.HtmlLabelViewModel
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel
import com.evtara.media.um.viewmodel.component.UmInputTextWithIconViewModel
import com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * The email step of sign-in: an email input and continue button, plus a divider and a separate
 * button for BDU login.
 */
interface UmDTCLoginPortalViewModel : ViewModel {
    val titleLabel: LabelViewModel
    val subtitleLabel: HtmlLabelViewModel
    val emailAddressLabel:LabelViewModel
    val errorLabel:LabelViewModel
    val continueButton: UmLoadingButtonViewModel
    val dividerLabel: LabelViewModel
    val bduLoginMultiLabelButton:UmMultiLabelButtonViewModel
    /**
     * Plain Boolean rather than a view model.
     */
    val showNavigationBackButton: Boolean
    val legalFooter: UmLegalFooterViewModel
    val emailAddressInput: UmInputTextWithIconViewModel
}
