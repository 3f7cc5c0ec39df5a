package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.usecase.widgets.ShotsChartCurveData
import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModel
import com.evtara.media.sdk.viewmodel.components.RawValueListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface GameFlowChartCurveViewModel : ViewModel {
    val chartData: RawValueListViewModel<ChartItemViewModel>
    /**
     * Styling and shape data shared by every point of this curve.
     */
    val curveData: Publisher<ShotsChartCurveData>
}
