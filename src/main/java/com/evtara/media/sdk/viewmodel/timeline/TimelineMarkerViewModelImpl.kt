package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

/**
 * Position and style are fixed at construction; only the list item state inherited from the base
 * class can change.
 */
class TimelineMarkerViewModelImpl(
    override val timelineNormalizedPosition: Float,
    override val style: TimelineMarkerViewModel.LabelStyle,
    text: String
) : MutableListItemViewModel(), TimelineMarkerViewModel {

    /**
     * The text is wrapped as a raw value label, so it is shown exactly as passed.
     */
    override val label: LabelViewModel = MutableRawValueLabelViewModel(text)
}
