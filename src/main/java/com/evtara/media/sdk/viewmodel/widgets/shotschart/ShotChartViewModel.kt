package com.evtara.media.sdk.viewmodel.widgets.shotschart

import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Chart points plus a fixed background image on which the points are drawn.
 */
interface ShotChartViewModel : ViewModel {
    val chartData: ListViewModel<ChartItemViewModel>
    val backgroundImage: ImageViewModel
}
