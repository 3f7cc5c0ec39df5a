package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Links the timeline with the notable plays list and tracks which play is selected.
 */
interface TimelineContentViewModel : ViewModel {
    val timeline: TimelineViewModel
    val notablePlays: ListViewModel<NotablePlayViewModel>
    val selectedNotablePlayIndex: Publisher<Int>

    /**
     * Takes an index into the non-empty notable plays list.
     */
    fun setSelectedNotablePlayIndex(index: Int)
    fun onReady()
}
