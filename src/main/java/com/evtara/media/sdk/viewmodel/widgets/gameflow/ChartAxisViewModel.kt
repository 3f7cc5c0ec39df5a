package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.viewmodel.components.RawValueListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface ChartAxisViewModel : ViewModel {
    val markersList: RawValueListViewModel<ChartAxisMarkerViewModel>
    /**
     * Length the normalized marker positions are scaled against.
     */
    val totalLengthPixelUnits: Int
    /**
     * True for the horizontal axis, false for the vertical one.
     */
    val isX: Boolean
}
