package com.evtara.media.sdk.declarativeviewmodel.components

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * ViewModel for a component that combines a text field and a button.
 * This component renders a button with a custom content, accompanied by a text field whose
 * value can be read within the button action closure.
 * This view model is composed of two view models, [VMDTextFieldViewModel] for the text field and
 * [VMDButtonViewModel] for the button.
 */
interface TextFieldAndButtonViewModel<C : VMDContent> : VMDViewModel {
    /**
     * Holds the text that is passed to the button action when the button is pressed.
     */
    val textField: VMDTextFieldViewModel

    /**
     * Its action is wired to the text field's text, so the closure receives the value typed at
     * press time.
     */
    val button: VMDButtonViewModel<C>
}
