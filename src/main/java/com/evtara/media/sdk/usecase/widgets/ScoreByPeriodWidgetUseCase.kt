package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.scorebyperiod.ScoreByPeriodWidgetViewModelListener

interface ScoreByPeriodWidgetUseCase {
    /**
     * Builds the table for the selected tab, which may be null; columnWidth applies to the table
     * columns.
     */
    fun createStatsTableViewData(
        data: ScoreByPeriodResponse?,
        selectedTab: String?,
        leagueDatacrunchId: String,
        scoreByPeriodWidgetViewModelListener: ScoreByPeriodWidgetViewModelListener,
        columnWidth: Int,
        logoType: LogoType
    ): StatsTableViewData<StatsTableItemViewData>
}
