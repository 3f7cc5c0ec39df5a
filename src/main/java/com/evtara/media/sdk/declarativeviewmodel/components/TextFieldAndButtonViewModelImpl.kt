package com.evtara.media.sdk.declarativeviewmodel.components

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Implementation of [TextFieldAndButtonViewModel]
 */
class TextFieldAndButtonViewModelImpl<C : VMDContent>(
    coroutineScope: CoroutineScope,
    initialButtonValue: C,
    buttonClosure: (VMDButtonViewModelImpl<C>) -> Unit = {},
    buttonAction: (String) -> Unit = {},
    textFieldClosure: (VMDTextFieldViewModelImpl) -> Unit = {}
) : VMDViewModelImpl(coroutineScope), TextFieldAndButtonViewModel<C> {

    // The closure runs on the new text field before the button below reads its text, so any
    // initial text it sets is already in place.
    override val textField: VMDTextFieldViewModel = VMDTextFieldViewModelImpl(coroutineScope).also(textFieldClosure)

    override val button: VMDButtonViewModel<C> = VMDButtonViewModelImpl(coroutineScope, initialButtonValue)
        .also(buttonClosure)
        .also {
            // The closure runs first and this action is set after it, so any action the closure
            // sets is replaced. On press, buttonAction receives the text field's current text.
            it.setAction(flow = textField.flowForProperty(textField::text), action = buttonAction)
        }
}
