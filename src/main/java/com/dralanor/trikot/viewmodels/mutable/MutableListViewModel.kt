package com.dralanor.trikot.viewmodels.mutable

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

open class MutableListViewModel<T : ListItemViewModel> : MutableViewModel(), ListViewModel<T> {
    override var elements: Publisher<List<T>> = emptyList<T>().just()
}

open class MutableListItemViewModel : MutableViewModel(), ListItemViewModel {
    /**
     * Empty until set, and items that share an id cannot be told apart by it.
     */
    override var comparableId: String = ""
}
