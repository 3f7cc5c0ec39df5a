package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.usecase.widgets.GameFlowChartData
import com.evtara.media.sdk.usecase.widgets.ShotsChartCurveData
import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModel
import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModelImpl
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.components.RawValueListViewModel
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Builds one curve's point list; every point shares the curve's color and alpha, and all points
 * share one selectedPlayId publisher, so selecting one play updates every point. The default -1
 * subject gives a curve with no shared selection.
 */
class GameFlowChartCurveViewModelImpl(
    chartData: GameFlowChartData,
    itemActionEnabled: Boolean = true,
    selectedPlayId: MutablePublisher<Int> = Publishers.behaviorSubject(-1)
) : MutableViewModel(), GameFlowChartCurveViewModel {
    /**
     * Wraps the fixed curve data in a publisher that emits once; the curve never changes after
     * construction.
     */
    override val curveData: Publisher<ShotsChartCurveData> = chartData.curveData.just()

    override val chartData: RawValueListViewModel<ChartItemViewModel> =
        MutableRawValueListViewModel(chartData.points.map {
            ChartItemViewModelImpl(
                it,
                selectedPlayId,
                itemActionEnabled,
                // goals are drawn without the curve's line color
                if (it.isGoal) null else chartData.curveData.lineColor,
                chartData.curveData.alpha
            )
        }, rawHidden = false)
}
