package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Widget pairing a donut chart with the leaders list; the list holds a header first, then leader
 * items.
 */
interface RaceLeadersViewModel : WidgetViewModel {
    val donutChart: RaceLeaderChartViewModel
    val leaders: ListViewModel<ListItemViewModel> // List<RaceLeaderHeaderViewModel,RaceLeaderItemViewModel>
}
