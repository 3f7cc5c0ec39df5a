package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.viewmodel.statistics.ParsedStatsEntity
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOrder
import com.evtara.media.sdk.viewmodel.statistics.filter.TypedFilterOption
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher
import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse

interface StatsUseCase {
    /**
     * teamDatacrunchId and leagueDatacrunchId both default to null, so either, both or neither
     * scope can be given.
     */
    fun getParsedStats(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        typedFilterOptions: List<TypedFilterOption>,
        teamDatacrunchId: String? = null,
        leagueDatacrunchId: String? = null
    ): Publisher<DataState<ParsedStats, Throwable>>

    /**
     * Values are nullable, so a column id present in the map may still have no index.
     */
    fun getColumnIdToColumnIndexMap(columns: List<StatisticsTableConfiguration.Column>): Map<String, Int?>

    /**
     * columnIdToColumnIndex is normally the map returned by getColumnIdToColumnIndexMap.
     */
    fun getDefaultSortOrder(
        columnIndex: Int,
        columnIdToColumnIndex: Map<String, Int?>,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration
    ): StatsSortOrder

    /**
     * When columnId is null, the configuration alone decides the default sort.
     */
    fun getDefaultSortOptions(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        columnId: String? = null
    ): StatsSortOptions


    /**
     * May return null, meaning no reversed order is given for these options.
     */
    fun getReversedSortOrder(sortOptions: StatsSortOptions): StatsSortOrder?

    fun sortTable(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        sortOptions: StatsSortOptions.Value,
        parsedStats: ParsedStats
    ): Publisher<DataState<ParsedStats, Throwable>>

    /**
     * Applies the same configuration and sort options to every table in the list.
     */
    fun sortTables(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        sortOptions: StatsSortOptions.Value,
        parsedStatsList: List<ParsedStats>
    ): Publisher<DataState<List<ParsedStats>, Throwable>>

    /**
     * Pairs each configuration and sort option with a table by position, so the three lists are
     * expected to line up index by index.
     */
    fun sortTables(
        statisticsTableResolvedConfigurationList: List<StatisticsTableResolvedConfiguration>,
        sortOptionsList: List<StatsSortOptions>,
        parsedStatsList: List<ParsedStats>
    ): Publisher<DataState<List<ParsedStats>, Throwable>>

    /**
     * Synchronous form of sortTable: returns ParsedStats directly rather than a DataState
     * publisher.
     */
    fun sortParsedStats(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        sortOptions: StatsSortOptions.Value,
        parsedStats: ParsedStats
    ): ParsedStats

    /**
     * statisticsList may be null; the resulting ParsedStats is set by the implementation.
     */
    fun parseStats(
        statisticsList: List<Statistics>?,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration
    ): ParsedStats

    fun filterTable(
        typedFilterOptions: List<TypedFilterOption>,
        parsedStats: ParsedStats
    ): ParsedStats

    /**
     * index is the row position passed through to the resulting ParsedStatsEntity.
     */
    fun parseToStats(
        statistics: Statistics,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        index: Int
    ): ParsedStatsEntity

    fun isSubstitute(statistics: Statistics): Boolean
}

/**
 * Each auto-sequence column is set to index + 1, so the default index of -1 gives "0". Map plus
 * replaces duplicate keys, so these columns override any same-named stat in both maps.
 */
fun StatisticsResponse.toStatistics(index: Int = -1, autoSequenceColumns: List<String> = emptyList()) = Statistics(
    id = id,
    stats = stats.filterValuesNotNull() + autoSequenceColumns.associateWith { (index + 1).toString() },
    competitor = competitor.filterValuesNotNull() + autoSequenceColumns.associateWith { (index + 1).toString() },
    player = player
)

/**
 * Rows are numbered by list position: the first response gets "1", the third gets "3".
 */
fun List<StatisticsResponse>.toStatistics(autoSequenceColumns: List<String> = emptyList()) = mapIndexed { i, statisticsResponse ->
    statisticsResponse.toStatistics(i, autoSequenceColumns)
}
