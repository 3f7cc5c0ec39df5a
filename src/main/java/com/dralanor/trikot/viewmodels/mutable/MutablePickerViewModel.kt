package com.dralanor.trikot.viewmodels.mutable

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.PickerItemViewModel
import com.dralanor.trikot.viewmodels.PickerViewModel
import org.reactivestreams.Publisher

open class MutablePickerViewModel<T> : MutableViewModel(), PickerViewModel<T> {
    /**
     * Starts empty while the selected index starts at 0, so the index points past the list until
     * elements arrive.
     */
    override var elements: Publisher<List<PickerItemViewModel<T>>> = emptyList<PickerItemViewModel<T>>().just()
    override var enabled: Publisher<Boolean> = true.just()

    /**
     * Starts at the first element.
     */
    override val selectedElementIndex: BehaviorSubject<Int> = Publishers.behaviorSubject(0)

    /**
     * The picker's binding hands every selection back, the one it was given included: an unchanged
     * index is not published again.
     */
    override fun setSelectedElementIndex(index: Int) {
        if (selectedElementIndex.value != index) selectedElementIndex.value = index
    }
}

/**
 * title is exposed unchanged as displayName.
 */
open class MutablePickerItemViewModel<T>(title: String, override val data: T) : PickerItemViewModel<T> {
    override val displayName: String = title
}
