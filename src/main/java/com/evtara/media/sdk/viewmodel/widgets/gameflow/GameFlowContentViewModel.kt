package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface GameFlowContentViewModel : ViewModel {
    val selectedNotablePlayIndex: Publisher<Int>
    val teamSelector: WidgetTabsViewModel
    val notablePlays: ListViewModel<NotablePlayViewModel>
    val chartLegend: GameFlowChartLegendViewModel
    val chart: GameFlowChartViewModel
    /**
     * Index into notablePlays; the new value is published through selectedNotablePlayIndex.
     */
    fun setSelectedNotablePlayIndex(index: Int)
}
