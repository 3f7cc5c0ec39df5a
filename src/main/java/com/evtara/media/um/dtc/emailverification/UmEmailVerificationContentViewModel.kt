package com.evtara.media.um.dtc.emailverification

import com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Parent of the screen states of email verification: entering the code, then success.
 */
interface UmEmailVerificationContentViewModel : ViewModel {

    /**
     * Code entry: one field per digit, error display, and verify and resend actions.
     */
    interface UmEmailVerificationCodeViewModel : UmEmailVerificationContentViewModel {
        val titleLabel: LabelViewModel
        val subtitleLabel: LabelViewModel
        val inputTexts: List<InputTextViewModel>
        val hasInputError: Publisher<Boolean>
        val errorImage: ImageViewModel
        val errorLabel: LabelViewModel
        val verifyEmailLabel: LabelViewModel
        val verifyButton: UmLoadingButtonViewModel
        val resendButton: UmLoadingButtonViewModel
    }

    /**
     * Shown once the email has been verified.
     */
    interface UmEmailVerificationSuccessViewModel : UmEmailVerificationContentViewModel {
        val title: LabelViewModel
        val subtitle: LabelViewModel
        val image: ImageViewModel
        val button: ButtonViewModel
    }
}
