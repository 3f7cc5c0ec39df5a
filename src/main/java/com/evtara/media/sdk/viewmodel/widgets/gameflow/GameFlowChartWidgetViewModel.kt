package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel

interface GameFlowChartWidgetViewModel : WidgetViewModel {
    /**
     * Chart, legend, tabs and notable plays shown inside the widget.
     */
    val content: GameFlowContentViewModel
}
