package com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod

import com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel

/**
 * Holds three team rows plus the picker and tabs that select which stats are shown.
 */
interface SeasonStatsPerPeriodWidgetViewModel : WidgetViewModel {
    val picker: SportsPickerViewModel
    val topTeam: SeasonStatsPerPeriodTeamViewModel
    val bottomTeam: SeasonStatsPerPeriodTeamViewModel
    val referenceTeam: SeasonStatsPerPeriodTeamViewModel
    val pickerHidden: Boolean
    val tabs: WidgetTabsViewModel
}
