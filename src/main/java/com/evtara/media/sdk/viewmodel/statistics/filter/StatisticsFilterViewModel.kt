package com.evtara.media.sdk.viewmodel.statistics.filter

import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Filter list with two states: the options being edited and the options last applied.
 */
interface StatisticsFilterViewModel : ListViewModel<ListItemViewModel> {
    val currentFilterOptions: MutablePublisher<FilterOptions>
    val appliedFilterOptions: MutablePublisher<FilterOptions>
}
