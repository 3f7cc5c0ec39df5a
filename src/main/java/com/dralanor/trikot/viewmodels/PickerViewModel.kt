package com.dralanor.trikot.viewmodels

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import org.reactivestreams.Publisher

interface PickerItemViewModel<T> {
    val displayName: String
    val data: T
}

interface PickerViewModel<T> : ViewModel {
    val elements: Publisher<List<PickerItemViewModel<T>>>
    val enabled: Publisher<Boolean>
    /**
     * An index into the latest elements list.
     */
    val selectedElementIndex: BehaviorSubject<Int>

    /**
     * Called with the index the user picked.
     */
    fun setSelectedElementIndex(index: Int)
}

interface SliderViewModel : ViewModel {
    /**
     * Bounds of the slider, read once rather than published.
     */
    val minValue: Int
    val maxValue: Int
    val selectedValue: Publisher<Int>

    fun setSelectedValue(value: Int)
}
