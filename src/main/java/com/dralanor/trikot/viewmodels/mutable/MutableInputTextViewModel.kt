package com.dralanor.trikot.viewmodels.mutable

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.properties.InputTextEditorAction
import com.dralanor.trikot.viewmodels.properties.InputTextType
import org.reactivestreams.Publisher

open class MutableInputTextViewModel : MutableViewModel(), InputTextViewModel {
    /**
     * A var, so setUserInput(subject) can swap it; userInput always reads whichever subject is
     * current.
     */
    private var userInputSubject: BehaviorSubject<String> = Publishers.behaviorSubject("")
    override val userInput: BehaviorSubject<String> get() = userInputSubject
    override var placeholderText: Publisher<String> = "".just()
    override var inputType: Publisher<InputTextType> = InputTextType.TEXT.just()
    /**
     * Never publishes, so binders leave the view's own editor action in place.
     */
    override var editorAction: Publisher<InputTextEditorAction> = PropertyFactory.never()

    override fun setUserInput(value: String) {
        // Writes into the current subject, so after a swap the shared subject receives the text.
        userInput.value = value
    }

    /** Uses [subject] as the field's text, so the view model that owns it reads and sets the same text. */
    fun setUserInput(subject: BehaviorSubject<String>) {
        // Subscribers of the previous subject stay on it, so views must subscribe after the swap.
        userInputSubject = subject
    }
}
