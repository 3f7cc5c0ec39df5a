package com.evtara.media.um.dtc.login

import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

public interface UmDTCLoginViewModel : ViewModel {
    public val titleLabel: LabelViewModel
    public val subtitleLabel: LabelViewModel
    public val passwordLabel: LabelViewModel
    public val passwordInput: InputTextViewModel
    public val forgotPasswordButton: ButtonViewModel
    /**
     * Holds the login error text shown to the user.
     */
    public val errorLabel: LabelViewModel
    /**
     * Uses the loading button model rather than a plain ButtonViewModel so it can show progress
     * while login runs.
     */
    public val loginButton: UmLoadingButtonViewModel
    public val showPasswordButton: ButtonViewModel
    /**
     * Emits whether the password input should be shown in plain text, toggled through
     * showPasswordButton.
     */
    public val shouldShowPassword: Publisher<Boolean>
    public val legalFooter: UmLegalFooterViewModel
}
