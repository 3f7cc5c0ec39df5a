package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Elements default to a single emission of rawElements, so an empty list is published as an empty
 * list.
 */
open class MutableRawValueListViewModel<T : ListItemViewModel>(
    override val rawElements: List<T>,
    override val rawAction: ViewModelAction? = null,
    override val rawHidden: Boolean = false,
    elements: Publisher<List<T>> = rawElements.just(),
    action: Publisher<ViewModelAction> = (rawAction ?: ViewModelAction.none).just(),
    hidden: Publisher<Boolean> = rawHidden.just(),
) : MutableListItemViewModel(), RawValueListViewModel<T> {
    /**
     * Unlike action and hidden, elements is a val and cannot be reassigned after construction.
     */
    override val elements: Publisher<List<T>> = elements
    override var action: Publisher<ViewModelAction> = action
    override var hidden: Publisher<Boolean> = hidden
}
