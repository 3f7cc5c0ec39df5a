package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface ChartAxisMarkerViewModel : ListItemViewModel {
    val markerText: LabelViewModel
    /**
     * Marker position along the axis as a fraction of the axis length.
     */
    val normalizedPosition: Float
}
