package com.dralanor.trikot.viewmodels

import org.reactivestreams.Publisher

/**
 * Used by list adapters to diff updates.
 */
interface ListItemViewModel : ViewModel {
    /**
     * Identifies the item across list updates.
     */
    val comparableId: String

    /**
     * Whether other stands for the same item, by default when it has the same comparableId.
     */
    fun isTheSame(other: ListItemViewModel): Boolean = comparableId == other.comparableId

    /**
     * Whether other shows the same content, by default when it is equal to this item.
     */
    fun haveTheSameContent(other: ListItemViewModel): Boolean = this == other
}

/**
 * Each published list replaces the whole list shown.
 */
interface ListViewModel<T : ListItemViewModel> : ViewModel {
    val elements: Publisher<List<T>>
}
