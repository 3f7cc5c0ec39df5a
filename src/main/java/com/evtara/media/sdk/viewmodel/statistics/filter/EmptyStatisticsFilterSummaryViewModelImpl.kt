package com.evtara.media.sdk.viewmodel.statistics.filter

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Placeholder summary that stays hidden and reports zero active filters.
 */
class EmptyStatisticsFilterSummaryViewModelImpl : MutableViewModel(), StatisticsFilterSummaryViewModel {
    override val title = MutableLabelViewModel()
    override val openFilters = MutableButtonViewModel()
    override val activeFiltersCount: Publisher<Int> = just(0)
    override var hidden: Publisher<Boolean> = just(true)
}
