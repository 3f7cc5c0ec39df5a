package com.evtara.media.um.viewmodel.password

import com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Password entry screen: the input, a live checklist of rules, a show/hide toggle, a server error
 * and the submit button.
 */
interface UmPasswordViewModel : ViewModel {
    val passwordLabel: LabelViewModel
    val passwordInput: InputTextViewModel
    /**
     * Each rule row updates as the user types.
     */
    val rules: ListViewModel<UmPasswordRuleViewModel>
    val shouldShowPassword: Publisher<Boolean>
    val showPasswordButton: ButtonViewModel
    val errorLabel: LabelViewModel
    /**
     * Reflects both the request state and whether every rule is met.
     */
    val createButton: UmLoadingButtonViewModel
}
