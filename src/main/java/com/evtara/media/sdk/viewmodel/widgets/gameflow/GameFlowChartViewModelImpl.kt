package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.usecase.widgets.ChartAxisViewData
import com.evtara.media.sdk.usecase.widgets.GameFlowChartData
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class GameFlowChartViewModelImpl(
    selectedShotsChartData: GameFlowChartData,
    unselectedShotsChartData: GameFlowChartData,
    axisViewDataX: ChartAxisViewData,
    axisViewDataY: ChartAxisViewData,
    selectedPlayId: MutablePublisher<Int>
) : MutableViewModel(), GameFlowChartViewModel {
    /**
     * Only the selected curve gets the shared selectedPlayId and item actions; the unselected
     * curve uses its own -1 subject with actions disabled, so its points can't drive selection.
     */
    override val selectedCurve = GameFlowChartCurveViewModelImpl(selectedShotsChartData, true, selectedPlayId)
    override val unselectedCurve = GameFlowChartCurveViewModelImpl(unselectedShotsChartData, false)
    /**
     * The flag passed here becomes isX, telling the view which axis to draw.
     */
    override val chartAxisX : ChartAxisViewModel = ChartAxisViewModelImpl(axisViewDataX, true)
    override val chartAxisY: ChartAxisViewModel = ChartAxisViewModelImpl(axisViewDataY, false)
}
