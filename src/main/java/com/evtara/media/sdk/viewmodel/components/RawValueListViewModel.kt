package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * The raw elements have the same item type T as the list publisher.
 */
interface RawValueListViewModel<T : ListItemViewModel> : RawValueViewModel, ListViewModel<T> {
    val rawElements: List<T>
}
