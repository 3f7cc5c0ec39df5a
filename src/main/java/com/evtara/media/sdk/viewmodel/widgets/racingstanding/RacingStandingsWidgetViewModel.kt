package com.evtara.media.sdk.viewmodel.widgets.racingstanding

import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Widget that shows racing standings as a stats table, with a footer button below it.
 */
interface RacingStandingsWidgetViewModel : WidgetViewModel {
    val statsTable: StatsTableViewModel
    val footer: ButtonViewModel
}
