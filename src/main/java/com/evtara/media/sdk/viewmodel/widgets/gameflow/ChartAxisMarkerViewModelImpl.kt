package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Marker item; comparableId is the marker's index in its axis list, so it is only unique within
 * one axis.
 */
class ChartAxisMarkerViewModelImpl(val text:String, override val normalizedPosition: Float, override var comparableId: String) :
    MutableViewModel(), ChartAxisMarkerViewModel {
    private val markerTextLabel = MutableRawValueLabelViewModel(text)

    override val markerText: LabelViewModel
        get() = markerTextLabel
}
