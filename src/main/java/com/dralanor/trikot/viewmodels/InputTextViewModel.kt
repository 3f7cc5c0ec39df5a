package com.dralanor.trikot.viewmodels

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.viewmodels.properties.InputTextEditorAction
import com.dralanor.trikot.viewmodels.properties.InputTextType
import org.reactivestreams.Publisher

/**
 * The binder writes the field from userInput and reports edits through setUserInput.
 */
interface InputTextViewModel : ViewModel {
    /**
     * The text in the field: set by the user through [setUserInput], or by the view model.
     */
    val userInput: BehaviorSubject<String>
    val placeholderText: Publisher<String>
    val inputType: Publisher<InputTextType>
    val editorAction: Publisher<InputTextEditorAction>

    /**
     * Called by the binder for each edit that differs from userInput's value.
     */
    fun setUserInput(value: String)
}
