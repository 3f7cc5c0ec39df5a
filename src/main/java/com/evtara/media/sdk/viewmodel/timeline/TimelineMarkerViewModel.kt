package com.evtara.media.sdk.viewmodel.timeline

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * List item for one marker placed along the timeline, with its label and display style.
 */
interface TimelineMarkerViewModel : ListItemViewModel {

    val label: LabelViewModel

    val timelineNormalizedPosition: Float

    val style: LabelStyle

    enum class LabelStyle {
        REGULAR, PILL
    }
}
