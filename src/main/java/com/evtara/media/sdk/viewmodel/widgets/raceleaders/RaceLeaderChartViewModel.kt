package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.evtara.media.sdk.viewmodel.components.DonutSlice
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Donut chart of race leaders. Each entry in leaderSlices is one slice of the chart.
 */
interface RaceLeaderChartViewModel : ViewModel {
    val racingFlag: ImageViewModel
    val leaderSlices: List<DonutSlice>
    val laps: LabelViewModel
    val total: LabelViewModel
}
