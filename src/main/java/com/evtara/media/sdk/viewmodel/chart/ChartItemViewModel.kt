package com.evtara.media.sdk.viewmodel.chart

import com.evtara.media.sdk.usecase.widgets.PointCoordinate
import com.evtara.media.sdk.viewmodel.components.RawValueImageViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * One point on a shot chart, with its image, its position and whether it is selected.
 */
interface ChartItemViewModel : ListItemViewModel {
    val image: RawValueImageViewModel
    val selected: Publisher<Boolean>
    val coordinate: PointCoordinate

    val isGoal: Boolean
}
