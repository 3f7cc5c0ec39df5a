package com.evtara.media.sdk.viewmodel.timeline

import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Positions and heights exposed here share the pixel-unit scale of TimelineData.endPosition.
 */
interface TimelineViewModel : ViewModel {
    val pastLine: LineViewModel

    val futureLine: LineViewModel

    val progressIndicator: Publisher<ProgressIndicatorData>

    val markers: ListViewModel<TimelineMarkerViewModel>

    val eventGroups: ListViewModel<TimelineEventGroupsViewModel>

    val heightPixelUnits: Publisher<Int>
}
