package com.evtara.media.sdk.viewmodel.widgets.scorebyperiod

import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Widget showing a table of scores broken down by period, with tabs above it and a footer below.
 */
interface ScoreByPeriodWidgetViewModel : WidgetViewModel {
    val statSelector: WidgetTabsViewModel
    val statsTable: StatsTableViewModel
    val footer: LabelViewModel
}
