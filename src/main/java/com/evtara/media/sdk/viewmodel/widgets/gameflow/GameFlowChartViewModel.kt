package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Chart with two curves drawn together, the selected one above the unselected one.
 */
interface GameFlowChartViewModel : ViewModel {

    val selectedCurve : GameFlowChartCurveViewModel
    val unselectedCurve : GameFlowChartCurveViewModel

    val chartAxisX : ChartAxisViewModel
    val chartAxisY : ChartAxisViewModel
}
