package com.evtara.media.sdk.viewmodel.statistics.filter

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Summary row that opens the sheet and shows how many filters are active.
 */
interface StatisticsFilterSummaryViewModel : ViewModel {
    val title: LabelViewModel
    val openFilters: ButtonViewModel
    val activeFiltersCount: Publisher<Int>
}
