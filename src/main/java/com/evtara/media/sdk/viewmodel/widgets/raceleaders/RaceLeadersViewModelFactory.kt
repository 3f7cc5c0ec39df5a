package com.evtara.media.sdk.viewmodel.widgets.raceleaders

/**
 * Builds chart and item view models so the widget does not depend on the concrete classes.
 */
interface RaceLeadersViewModelFactory {
    fun createRaceLeadersChartViewModel(data: RaceLeaderChartData): RaceLeaderChartViewModel
    fun createRaceLeadersItemViewModel(data: RaceLeaderItemData, isDarkerRow: Boolean): RaceLeaderItemViewModel
}
