package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

/**
 * Widget that joins the win probability graph with its list of notable plays and keeps the two
 * selections in step.
 */
interface WinProbabilityWidgetViewModel : WidgetViewModel {
    val graph: WinProbabilityGraphViewModel
    val notablePlays: ListViewModel<WinProbabilityNotablePlayViewModel>
    /**
     * Emits the list position matching the selected graph point.
     */
    val selectedNotablePlayIndex: Publisher<Int>

    fun setSelectedNotablePlayIndex(index: Int)
}
