package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.RacingStandingsResponse
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.racingstanding.RacingStandingsWidgetViewModelListener

interface RacingStandingsWidgetUseCase {
    /**
     * Builds the standings table from the given columns; a null maxNumberOfRows passes no row
     * limit, and sorting is optional through sortOptions or defaultSortColumn.
     */
    fun createStatsTableViewData(
        data: RacingStandingsResponse?,
        sportType: Sport,
        racingStandingsWidgetViewModelListener: RacingStandingsWidgetViewModelListener,
        columns: List<StatisticsTableConfiguration.Column>,
        logoType: LogoType,
        maxNumberOfRows: Int?,
        sortOptions: StatsSortOptions.Value? = null,
        defaultSortColumn: String? = null
    ): StatsTableViewData<StatsTableItemViewData>
}
