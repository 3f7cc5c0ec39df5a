package com.evtara.media.um.dtc.emailverification

import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Screen model whose content switches between the code entry and the success view.
 */
interface UmEmailVerificationViewModel : ViewModel {
    /**
     * Emits a new content view model only when the validated flag changes.
     */
    val content: Publisher<UmEmailVerificationContentViewModel>
    val legalFooter: UmLegalFooterViewModel
}
