package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel

interface StatsTableViewModelFactory {
    /**
     * Creates the table view model for any data type T, pairing a use case with params of the same
     * T.
     */
    fun <T> createStatsTableViewModel(
        statsTableWidgetUseCase: StatsTableWidgetUseCase<T>,
        statsTableParams: StatsTableParams<T>,
        hidden: Boolean
    ): StatsTableViewModel
}
