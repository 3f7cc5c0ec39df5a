package com.dralanor.trikot.viewmodels

import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * The properties every view takes from its view model; binders apply each value as it is published.
 */
interface ViewModel {
    /**
     * Each property is a stream; binders apply every value published.
     */
    val alpha: Publisher<Float>
    val hidden: Publisher<Boolean>
    val backgroundColor: Publisher<StateSelector<Color>>
    /**
     * The binder runs it when the view is used.
     */
    val action: Publisher<ViewModelAction>
    val accessibilityLabel: Publisher<String>
    val accessibilityHint: Publisher<ViewModelAccessibilityHint>
    /**
     * Whether accessibility services treat the view as one element.
     */
    val isAccessibilityElement: Publisher<Boolean>
}
