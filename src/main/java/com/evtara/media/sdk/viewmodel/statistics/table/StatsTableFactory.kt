package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.ConfiguredParsedStatsWithMetadata
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableViewDataParams
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams

/**
 *  responsible of building [StatsTableViewData]
 */
interface StatsTableFactory {

    /**
     * Builds a table from generic widget params and a flat list of Statistics, with no resolved
     * configuration or sort options.
     */
    fun <T> createStatsTableViewData(
        params: StatsTableParams<T>,
        statistics: List<Statistics>
    ): StatsTableViewData<StatsTableItemViewData>

    /**
     * Creates [StatsTableViewData] based on table params, resolved configuration with columns and generated statistics
     */
    fun createStatsTableViewData(
        params: StatsTableViewDataParams,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        statistics: ParsedStats,
        sortOptions: StatsSortOptions
    ): StatsTableViewData<StatsTableItemViewData>

    /**
     * Creates list of [StatsTableViewData] based on table params, with a sort order applied to each table
     */
    fun createStatsTableViewDataList(
        params: StatsTableViewDataParams,
        configurations: List<ConfiguredParsedStatsWithMetadata>,
        sortOptions: List<StatsSortOptions>
    ): List<StatsTableViewData<StatsTableItemViewData>>

    /**
     * Creates [StatsTableViewData] based on overall columns and generated statistics
     */
    fun createStatsTableViewDataWithoutConfig(
        columns: List<StatisticsTableConfiguration.Column>,
        statistics: List<Statistics>,
        darkerRowsEnabled: Boolean,
        fillWidthColumnIndex: Int?,
        statisticsViewModelListener: StatisticsViewModelListener,
        isSortable: Boolean,
        tableIndex: Int = 0,
        sportType: Sport = Sport.EMPTY,
        stickyRow: Boolean = false,
        logoType: LogoType,
        defaultSort: String? = null,
        sortOptions: StatsSortOptions.Value? = null,
        maxNumberOfRows: Int? = null
    ): StatsTableViewData<StatsTableItemViewData>
}
