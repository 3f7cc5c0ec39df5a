package com.evtara.media.sdk.viewmodel.statistics.filter

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Placeholder sheet that starts hidden and never emits filters. Every button is a bare mutable
 * model, so taps do nothing.
 */
class EmptyStatisticsFilterBottomSheetViewModelImpl : MutableViewModel(), StatisticsFilterBottomSheetViewModel {
    override val close = MutableButtonViewModel()
    override val title = MutableLabelViewModel()
    override val apply = MutableButtonViewModel()
    /**
     * PropertyFactory.never() means this filter never receives a collection.
     */
    override val filter = StatisticsFilterViewModelImpl(PropertyFactory.never(), CancellableManager())
    override val loading = MutableViewModel()
    override val resetFilter = MutableButtonViewModel()
    override var hidden: Publisher<Boolean> = just(true)

    /**
     * Nothing to revert, because no options are ever applied here.
     */
    override fun onDismiss() {
    }
}
