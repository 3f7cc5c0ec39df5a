package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.helper.string.StringTemplate
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.ConfiguredParsedStatsWithMetadata
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.model.datacrunch.stats.ParsedExtraStatsBlock
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemAlignment
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextWeight
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewDataUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsItemParams
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableRowsParams
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableTextItemParams
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableViewDataParams
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single

@Single
internal class StatsTableFactoryImpl(
    private val brand: Brand,
    private val statsUseCase: StatsUseCase,
    private val statsTableItemViewDataUseCase: StatsTableItemViewDataUseCase,
    private val i18n: I18N
) : StatsTableFactory {
    override fun createStatsTableViewData(
        params: StatsTableViewDataParams,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        statistics: ParsedStats,
        sortOptions: StatsSortOptions
    ): StatsTableViewData<StatsTableItemViewData> {
        return buildTableViewData(
            tableId = params.tableId,
            tableTitle = statisticsTableResolvedConfiguration.statisticsTableConfiguration.title,
            rows = buildRows(
                params = StatsTableRowsParams(
                    statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
                    parsedStats = statistics,
                    statisticsViewModelListener = params.statisticsViewModelListener,
                    tableIndex = params.tableIndex,
                    sportType = params.sportType,
                    logoType = params.logoType
                )
            ),
            statsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
            parsedStats = statistics,
            statsSortOptions = sortOptions
        )
    }

    override fun <T> createStatsTableViewData(
        params: StatsTableParams<T>,
        statistics: List<Statistics>
    ): StatsTableViewData<StatsTableItemViewData> {
        val parsedStats = statsUseCase.parseStats(
            statisticsList = statistics,
            statisticsTableResolvedConfiguration = params.statisticsTableResolvedConfiguration
        )
        // When there are no sort options, the value stays null and the unsorted stats are used
        // below.
        val sortedParsedStats = params.sortOptions?.let { sortOptions ->
            statsUseCase.sortParsedStats(
                statisticsTableResolvedConfiguration = params.statisticsTableResolvedConfiguration,
                sortOptions = sortOptions,
                parsedStats = parsedStats
            )
        }
        val rows = buildRows(
            params = StatsTableRowsParams(
                statisticsTableResolvedConfiguration = params.statisticsTableResolvedConfiguration,
                parsedStats = sortedParsedStats ?: parsedStats,
                statisticsViewModelListener = params.listener,
                tableIndex = params.tableIndex,
                sportType = params.sportType,
                logoType = params.logoType
            )
        )
        return buildTableViewDataFromParams(params, rows, sortedParsedStats ?: parsedStats)
    }

    override fun createStatsTableViewDataList(
        params: StatsTableViewDataParams,
        configurations: List<ConfiguredParsedStatsWithMetadata>,
        sortOptions: List<StatsSortOptions>
    ): List<StatsTableViewData<StatsTableItemViewData>> {
        // Builds one table per configuration. The index becomes the table index that the sort
        // callbacks receive.
        return configurations.mapIndexed { index, configuredStats ->
            buildTableViewData(
                tableId = params.tableId,
                tableTitle = configuredStats.parsedStatsWithMetadata.metaData.localizedLabel.getTranslatedValue(
                    brand.locale
                ),
                rows = buildRows(
                    StatsTableRowsParams(
                        configuredStats.statisticsTableResolvedConfiguration,
                        configuredStats.parsedStatsWithMetadata.parsedStats,
                        params.statisticsViewModelListener,
                        index,
                        totalStats = params.totalStats,
                        params.sportType,
                        params.logoType
                    )
                ),
                statsTableResolvedConfiguration = configuredStats.statisticsTableResolvedConfiguration,
                parsedStats = configuredStats.parsedStatsWithMetadata.parsedStats,
                statsSortOptions = if (sortOptions.size > 1) sortOptions.getOrNull(index) else sortOptions.firstOrNull(),
                extraStats = configuredStats.parsedStatsWithMetadata.extraStats,
                delimitersIndexes = configuredStats.parsedStatsWithMetadata.delimitersIndexes
            )
        }
    }

    override fun createStatsTableViewDataWithoutConfig(
        columns: List<StatisticsTableConfiguration.Column>,
        statistics: List<Statistics>,
        darkerRowsEnabled: Boolean,
        fillWidthColumnIndex: Int?,
        statisticsViewModelListener: StatisticsViewModelListener,
        isSortable: Boolean,
        tableIndex: Int,
        sportType: Sport,
        stickyRow: Boolean,
        logoType: LogoType,
        defaultSort: String?,
        sortOptions: StatsSortOptions.Value?,
        maxNumberOfRows: Int?
    ): StatsTableViewData<StatsTableItemViewData> {
        // Builds an ad hoc configuration with an empty url. The given columns then act as the
        // resolved columns.
        val config = StatisticsTableConfiguration(
            url = "",
            defaultSort = defaultSort,
            stickyRow = stickyRow,
            sortable = isSortable
        )
        val resolvedConfig = StatisticsTableResolvedConfiguration(
            statisticsTableConfiguration = config,
            resolvedColumns = columns
        )

        var parsedStats = statsUseCase.parseStats(
            statisticsList = statistics,
            statisticsTableResolvedConfiguration = resolvedConfig
        )

        // An empty column list skips sorting, and a null sort result keeps the unsorted stats.
        if (sortOptions != null) {
            parsedStats =
                if (columns.isEmpty()) parsedStats else statsUseCase.sortParsedStats(resolvedConfig, sortOptions, parsedStats)
                    ?: parsedStats
        }



        val rows = buildRows(
            params = StatsTableRowsParams(
                statisticsTableResolvedConfiguration = resolvedConfig,
                parsedStats = parsedStats,
                statisticsViewModelListener = statisticsViewModelListener,
                tableIndex = tableIndex,
                totalStats = null,
                sportType = sportType,
                logoType = logoType
            )
        ).take((maxNumberOfRows?.let { it + 1 } ?: Int.MAX_VALUE))

        // This path has no configuration sizes, so fixed column, row and sticky row sizes are
        // used.
        return StatsTableViewData(
            data = rows,
            statisticsTableResolvedConfiguration = resolvedConfig,
            parsedStats = parsedStats,
            defaultColumnWidth = 40,
            defaultRowHeight = 40,
            stickyRowHeight = 30,
            zebraRows = darkerRowsEnabled,
            fillWidthColumnIndex = fillWidthColumnIndex,
            numberOfStickyRows = stickyRowFlag(resolvedConfig),
            numberOfLeftStickyColumns = countLeadingStickyColumns(resolvedConfig),
            numberOfRightStickyColumns = countTrailingStickyColumns(resolvedConfig),
            sortViewData = sortOptions?.let { StatsTableSortViewData(it.index, it.order) }
        )
    }

    private fun buildTableViewData(
        tableId: String?,
        tableTitle: String?,
        rows: List<List<StatsTableItemViewData>>,
        statsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        parsedStats: ParsedStats,
        statsSortOptions: StatsSortOptions? = null,
        extraStats: List<ParsedExtraStatsBlock> = emptyList(),
        delimitersIndexes: List<Int> = emptyList()
    ): StatsTableViewData<StatsTableItemViewData> {
        val config = statsTableResolvedConfiguration.statisticsTableConfiguration

        return StatsTableViewData(
            id = tableId ?: "0",
            data = rows,
            title = tableTitle.orEmpty(),
            statisticsTableResolvedConfiguration = statsTableResolvedConfiguration,
            parsedStats = parsedStats,
            defaultColumnWidth = config.defaultColumnWidth,
            defaultRowHeight = config.defaultRowHeight,
            stickyRowHeight = config.stickyRowHeight,
            numberOfStickyRows = stickyRowFlag(statsTableResolvedConfiguration),
            numberOfLeftStickyColumns = countLeadingStickyColumns(statsTableResolvedConfiguration),
            numberOfRightStickyColumns = countTrailingStickyColumns(statsTableResolvedConfiguration),
            sortViewData = if (config.sortable) {
                (statsSortOptions as? StatsSortOptions.Value)?.let { StatsTableSortViewData(it.index, it.order) }
            } else {
                null
            },
            fillWidthColumnIndex = config.fillWidthColumnIndex,
            extraStats = extraStats,
            delimitersIndexes = delimitersIndexes,
        )
    }

    private fun buildTableViewDataFromParams(
        params: StatsTableParams<*>,
        rows: List<List<StatsTableItemViewData>>,
        parsedStats: ParsedStats
    ): StatsTableViewData<StatsTableItemViewData> {
        return StatsTableViewData(
            data = rows,
            title = params.title,
            statisticsTableResolvedConfiguration = params.statisticsTableResolvedConfiguration,
            parsedStats = parsedStats,
            defaultColumnWidth = params.columnWidth,
            defaultRowHeight = 40,
            stickyRowHeight = 30,
            numberOfStickyRows = stickyRowFlag(params.statisticsTableResolvedConfiguration),
            sortViewData = params.sortOptions?.let { StatsTableSortViewData(it.index, it.order) },
            zebraRows = params.statisticsTableResolvedConfiguration.statisticsTableConfiguration.zebraRows,
            numberOfLeftStickyColumns = countLeadingStickyColumns(params.statisticsTableResolvedConfiguration),
            numberOfRightStickyColumns = countTrailingStickyColumns(params.statisticsTableResolvedConfiguration),
            fillWidthColumnIndex = params.fillWidthColumnIndex,
            delimitersIndexes = params.delimitersIndexes
        )
    }

    //region Rows
    companion object {
        /**
         * Fallback stat keys for deeplink template keys, tried in order
         * when the template key itself is not found in allStats.
         */
        private val seoIdentifierKeys = mapOf(
            "teamSeoIdentifier" to listOf("competitor-seo-identifier", "competitorSeoIdentifier"),
            "playerSeoIdentifier" to listOf("player-seo-identifier", "seoIdentifier")
        )
    }

    private fun buildRows(params: StatsTableRowsParams): List<List<StatsTableItemViewData>> {
        val parsedStatsData = params.parsedStats.filteredData
        val columns = params.statisticsTableResolvedConfiguration.resolvedColumns

        // With no stats or no columns, no header is built either, so the table comes out empty.
        val rows = if (parsedStatsData.isNotEmpty() && columns.isNotEmpty()) {

            // The total row is added only when the config asks for it and a total exists; either
            // alone is not enough.
            val extraRowsOffset =
                if (params.statisticsTableResolvedConfiguration.statisticsTableConfiguration.showTotal && params.totalStats != null) {
                    1
                } else {
                    0
                }

            val columnIdToColumnIndexMap = statsUseCase.getColumnIdToColumnIndexMap(columns)

            // Row 0 is the header, rows 1..size hold one stat each, and a total row is appended
            // when shown. With 3 stats and a total, 5 rows are built.
            val rows = MutableList(parsedStatsData.size + 1 + extraRowsOffset) { index ->

                MutableList(columns.size) { columnIndex ->

                    val column = columns[columnIndex]

                    // Matches the configured alignment name against the enum without regard to
                    // case. An unknown or missing name falls back to DEFAULT.
                    val alignment = column.alignment?.let { alignmentString ->
                        StatsTableItemAlignment.values()
                            .find { alignment -> alignment.name.equals(other = alignmentString, ignoreCase = true) }
                    } ?: StatsTableItemAlignment.DEFAULT

                    // A header is clickable only when both the table and its column allow sorting.
                    val isSortEnabled =
                        params.statisticsTableResolvedConfiguration.statisticsTableConfiguration.sortable && column.sortable

                    when {
                        index == 0 -> buildHeaderItem(
                            column = column,
                            columnIndex = columnIndex,
                            columnIdToColumnIndexMap = columnIdToColumnIndexMap as Map<String, Int>,
                            isSortEnabled = isSortEnabled,
                            alignment = alignment,
                            params = params,
                        )

                        // The total row, when shown, is the last one
                        extraRowsOffset != 0 && index == parsedStatsData.size + extraRowsOffset -> buildTotalItem(
                            column = column,
                            columnIndex = columnIndex,
                            alignment = alignment,
                            params = params,
                        )

                        else -> buildStatItem(
                            column = column,
                            rowIndex = index,
                            statsData = parsedStatsData,
                            alignment = alignment,
                            params = params,
                        )
                    }
                }
            }
            rows
        } else {
            emptyList()
        }

        return limitRows(
            rows,
            params.statisticsTableResolvedConfiguration.statisticsTableConfiguration.maxNumberOfRow
        )
    }

    private fun buildHeaderItem(
        column: StatisticsTableConfiguration.Column,
        columnIndex: Int,
        columnIdToColumnIndexMap: Map<String, Int>,
        isSortEnabled: Boolean,
        alignment: StatsTableItemAlignment,
        params: StatsTableRowsParams,
    ): StatsTableItemViewData {
        val onClick = if (isSortEnabled) {
            ViewModelAction {
                params.statisticsViewModelListener.setSortOptions(
                    columnIndex = columnIndex,
                    columnIdToColumnIndex = columnIdToColumnIndexMap,
                    tableIndex = params.tableIndex
                )
            }
        } else {
            null
        }
        return statsTableItemViewDataUseCase.createHeaderItem(
            value = column.shortName,
            params = StatsTableTextItemParams(
                alignment = alignment,
                accessibilityLabel = column.fullName.takeIf { column.shortName.isNotEmpty() },
                tapAction = onClick,
            ),
        )
    }

    private fun buildTotalItem(
        column: StatisticsTableConfiguration.Column,
        columnIndex: Int,
        alignment: StatsTableItemAlignment,
        params: StatsTableRowsParams,
    ): StatsTableItemViewData {
        // The first column of the total row shows the localized total title in place of a stat
        // value.
        val text = if (columnIndex == 0) {
            i18n.get(KWordTranslation.STATS_TOTAL_ROW_TITLE)
        } else {
            // Player columns show blank in the total row, while other columns show "-" when no
            // total value exists.
            val default = if (column.dataType == StatisticsTableConfiguration.ColumnDataType.PLAYER) "" else "-"
            params.totalStats?.allStats?.get(column.id).orDefault(default)
        }

        val accessibilityLabel = if (columnIndex == 0) {
            i18n.get(KWordTranslation.STATS_TOTAL_ROW_TITLE)
        } else {
            column.accessibilityTitle(text)
        }
        return statsTableItemViewDataUseCase.createTextItem(
            value = text,
            params = StatsTableTextItemParams(
                alignment = alignment,
                accessibilityLabel = accessibilityLabel,
                statsTableTextWeight = StatsTableItemTextWeight.BOLD,
            ),
        )
    }

    private fun buildStatItem(
        column: StatisticsTableConfiguration.Column,
        rowIndex: Int,
        statsData: List<Statistics>,
        alignment: StatsTableItemAlignment,
        params: StatsTableRowsParams,
    ): StatsTableItemViewData {
        // Row 0 is the header, so stat rows are shifted by one: row 1 shows statsData[0].
        val rowStat = statsData[rowIndex - 1]
        val deeplink = resolveDeeplink(column, rowStat)

        if (deeplink != null) println("LBDEBUG: Deeplink = $deeplink")

        // A cell is clickable only when its column has a deeplink template.
        val onClick = deeplink?.let {
            ViewModelAction {
                params.statisticsViewModelListener.navigateToDeepLink(deeplink)
            }
        }
        return statsTableItemViewDataUseCase.createStatItem(
            StatsItemParams(
                column = column,
                statistics = rowStat,
                alignment = alignment,
                tapAction = onClick,
                sportType = params.sportType,
                logoType = params.logoType,
                parsedStats = params.parsedStats,
            ),
        )
    }

    /**
     * Counts the run of sticky columns at the right end of the table. Returns 0 when the list is
     * empty or the last column is not sticky.
     */
    private fun countTrailingStickyColumns(config: StatisticsTableResolvedConfiguration): Int {
        val columns = config.resolvedColumns

        val sticky = if (columns.isNotEmpty()) {
            // Starts the iterator past the last column so that previous() walks the columns from
            // right to left.
            val toScanFrom = columns.listIterator(columns.size)
            var stop: Boolean
            do {
                if (toScanFrom.hasPrevious()) {
                    if (!toScanFrom.previous().sticky) {
                        stop = true
                        break
                    }
                } else {
                    stop = false
                    break
                }
            } while (true)

            // stop is true when a non-sticky column was found; the iterator then sits on that
            // column, so next() steps past it and the rest to the end are the trailing sticky
            // columns. When every column is sticky, the whole list counts.
            if (stop) {
                toScanFrom.next()
                // With 5 columns where only the last two are sticky, the scan stops on index 2,
                // next() moves to index 3, and the count is 5 - 3 = 2.
                val count = columns.size - toScanFrom.nextIndex()
                if (count == 0) {
                    emptyList()
                } else {
                    val list = ArrayList<StatisticsTableConfiguration.Column>(count)
                    while (toScanFrom.hasNext()) {
                        list.add(toScanFrom.next())
                    }
                    list
                }
            } else columns
        } else {
            emptyList()
        }
        return sticky.size
    }

    /**
     * Counts the run of sticky columns at the left end; the count stops at the first non-sticky
     * column.
     */
    private fun countLeadingStickyColumns(config: StatisticsTableResolvedConfiguration): Int =
        config.resolvedColumns.takeWhile { it.sticky }.size

    /**
     * Maps the boolean to the 1 or 0 count that the view data expects.
     */
    private fun stickyRowFlag(config: StatisticsTableResolvedConfiguration): Int =
        if (config.statisticsTableConfiguration.stickyRow) 1 else 0

    /**
     * The limit counts data rows only; the extra 1 keeps the header. With maxNumberOfRows = 10, up
     * to 11 rows are kept. When the limit is null, every row is kept. A total row past the limit
     * is dropped.
     */
    private fun limitRows(rows: List<List<StatsTableItemViewData>>, maxNumberOfRows: Int?): List<List<StatsTableItemViewData>> =
        rows.take(maxNumberOfRows?.let { it + 1 } ?: rows.size)

    /**
     * Resolves {field} placeholders in the deeplink template using stat values.
     * Returns null if the column has no deeplink.
     */
    private fun resolveDeeplink(
        column: StatisticsTableConfiguration.Column,
        statistics: Statistics
    ): String? = column.deeplink?.let { template ->
        StringTemplate(template).replaceAll(mapper = { tag ->
            statistics.resolveStatValue(tag)
        })
    }

    /**
     * Looks up a stat value by key in allStats.
     * Tries the key itself first, then its fallback keys if the key is absent.
     */
    private fun Statistics.resolveStatValue(key: String): String? {
        // Fallback keys are tried only when the key is absent. A present but empty value is
        // returned as is.
        return allStats[key]
            ?: seoIdentifierKeys[key]?.firstNonEmptyStat(allStats)
    }
    //endregion

}
