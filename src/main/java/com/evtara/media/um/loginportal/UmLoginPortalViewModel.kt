package com.evtara.media.um.loginportal

import com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Screen contract for the login portal: a title, a subtitle, two login choices with two labels
 * each, and a subscribe button.
 */
interface UmLoginPortalViewModel : ViewModel {
    val titleLabel: LabelViewModel
    val subtitleLabel: LabelViewModel

    val dtcLoginMultiLabelButton: UmMultiLabelButtonViewModel
    val bduLoginMultiLabelButton: UmMultiLabelButtonViewModel
    val subscribeButton: ButtonViewModel
}
