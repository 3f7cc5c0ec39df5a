package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.extensions.sortedWithRange
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsFilterConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration.ColumnDisplayType
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableSerializationMethod
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.repository.mapper.sports.StatsRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.toStatistics
import com.evtara.media.sdk.viewmodel.statistics.ParsedStatsEntity
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOrder
import com.evtara.media.sdk.viewmodel.statistics.filter.TypedFilterOption
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableOrderingHelper
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemAlignment
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemType
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewDataUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsItemParams
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import io.ktor.http.URLBuilder
import korlibs.time.DateTime
import kotlin.jvm.Synchronized
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Default implementation of [StatsUseCase].
 */
@Single
internal class StatsUseCaseImpl(
    private val statsRepositoryMapper: StatsRepositoryMapper,
    private val dateParserFactory: DateParserFactory,
    private val environmentRepository: EnvironmentRepository,
    private val configurationUseCase: ConfigurationUseCase,
    private val statsTableItemViewDataUseCase: StatsTableItemViewDataUseCase,
) : StatsUseCase {

    override fun getParsedStats(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        typedFilterOptions: List<TypedFilterOption>,
        teamDatacrunchId: String?,
        leagueDatacrunchId: String?,
    ): Publisher<DataState<ParsedStats, Throwable>> {
        val isNextGen = usesNextGenApi(leagueDatacrunchId, teamDatacrunchId)
        // Team-based row filtering applies only to the next-gen API. Legacy responses are assumed
        // to be scoped to the team already.
        val team = if (isNextGen && teamDatacrunchId != null) {
            configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(teamDatacrunchId)
        } else {
            null
        }
        val url = statisticsTableResolvedConfiguration.statisticsTableConfiguration.url.orEmpty()
        val statsUrl = buildStatsUrl(url, typedFilterOptions, isNextGen)
        // COMPETITOR_LIST tables use their own endpoint, which takes no isNextGen flag. The URL
        // still carries the next-gen or legacy base chosen above.
        val source = if (
            statisticsTableResolvedConfiguration.statisticsTableConfiguration.serializationMethod.type ==
            StatisticsTableSerializationMethod.Type.COMPETITOR_LIST
        ) {
            statsRepositoryMapper.getCompetitorStats(statsUrl)
        } else {
            statsRepositoryMapper.getStats(statsUrl, isNextGen)
        }
        // Identical consecutive source emissions are skipped, so parsing does not run again for
        // unchanged data.
        return source
            .distinctUntilChanged()
            .mapDataStateValue { rawStats ->
                val autoSequenceColumnIds = statisticsTableResolvedConfiguration.resolvedColumns
                    .filter { it.autoSequence }
                    .map { it.id }
                // Every row is stamped with the requested team id (possibly null), overwriting any
                // teamSeoIdentifier it already had.
                val statisticsList = withTeamDatacrunchId(
                    stats = rawStats
                        .filter { rawStat ->
                            if (team == null) {
                                true
                            } else {
                                // Rows without a competitorId are kept. Rows with one are kept
                                // only if the team lists that id. A team with null competitorIds
                                // therefore drops every row that has an id.
                                rawStat.competitorId?.let { team.competitorIds?.contains(it) == true } != false
                            }
                        }
                        .mapIndexed { index, rawStat ->
                            rawStat.toStatistics(index, autoSequenceColumnIds)
                        },
                    teamDatacrunchId = teamDatacrunchId,
                )
                parseStats(statisticsList, statisticsTableResolvedConfiguration)
            }
    }

    override fun sortTables(
        statisticsTableResolvedConfigurationList: List<StatisticsTableResolvedConfiguration>,
        sortOptionsList: List<StatsSortOptions>,
        parsedStatsList: List<ParsedStats>,
    ): Publisher<DataState<List<ParsedStats>, Throwable>> =
        object : BaseExecutablePublisher<List<ParsedStats>>() {
            override fun internalRun(cancellableManager: CancellableManager) {
                try {
                    // All three lists are paired by index. A size mismatch is dispatched as an
                    // error instead of pairing the wrong table with the wrong options.
                    if (statisticsTableResolvedConfigurationList.size != parsedStatsList.size ||
                        sortOptionsList.size != parsedStatsList.size
                    ) {
                        throw IllegalArgumentException()
                    }

                    val sorted = parsedStatsList.mapIndexed { index, parsedStats ->
                        val currentSortOptions = sortOptionsList[index]
                        // Tables whose options are not a Value are passed through unsorted.
                        if (currentSortOptions is StatsSortOptions.Value) {
                            sortParsedStats(
                                statisticsTableResolvedConfigurationList[index],
                                currentSortOptions,
                                parsedStats,
                            )
                        } else {
                            parsedStats
                        }
                    }
                    dispatchSuccess(sorted)
                } catch (exception: Throwable) {
                    dispatchError(exception)
                }
            }
        }.apply { execute() }.mapToDataState()

    override fun sortTables(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        sortOptions: StatsSortOptions.Value,
        parsedStatsList: List<ParsedStats>,
    ): Publisher<DataState<List<ParsedStats>, Throwable>> =
        object : BaseExecutablePublisher<List<ParsedStats>>() {
            override fun internalRun(cancellableManager: CancellableManager) {
                try {
                    val sortedStats = parsedStatsList.map { parsedStats ->
                        sortParsedStats(
                            statisticsTableResolvedConfiguration,
                            sortOptions,
                            parsedStats,
                        )
                    }
                    dispatchSuccess(sortedStats)
                } catch (exception: Throwable) {
                    dispatchError(exception)
                }
            }
        }.apply { execute() }.mapToDataState()

    override fun isSubstitute(statistics: Statistics): Boolean {
        // A substitute is any row whose subOrder parses to more than 1. A missing or non-numeric
        // subOrder means the row is not a substitute.
        val substitutionOrder = statistics.allStats["subOrder"]?.toIntOrNull()
        return substitutionOrder != null && substitutionOrder > 1
    }

    override fun filterTable(typedFilterOptions: List<TypedFilterOption>, parsedStats: ParsedStats): ParsedStats {
        val clientFilters = typedFilterOptions.filter { it.item.filterType == StatisticsFilterConfiguration.FilterType.CLIENT }
        if (clientFilters.isEmpty()) {
            return parsedStats
        }

        // A row is kept only if it matches every client filter exactly, using string equality on
        // the raw stat. A row missing the key never matches.
        val filteredData = parsedStats.rawData.filter { data ->
            clientFilters.all { option ->
                data.allStats[option.key] == option.value
            }
        }

        // rawData is kept intact so that clearing filters can restore all rows; only filteredData
        // shrinks.
        return ParsedStats(
            rawData = parsedStats.rawData,
            filteredData = filteredData,
            parsedMap = parsedStats.parsedMap,
        )
    }

    override fun sortTable(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        sortOptions: StatsSortOptions.Value,
        parsedStats: ParsedStats,
    ): Publisher<DataState<ParsedStats, Throwable>> =
        object : BaseExecutablePublisher<ParsedStats>() {
            override fun internalRun(cancellableManager: CancellableManager) {
                try {
                    dispatchSuccess(
                        sortParsedStats(
                            statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
                            sortOptions = sortOptions,
                            parsedStats = parsedStats,
                        ),
                    )
                } catch (exception: Throwable) {
                    dispatchError(exception)
                }
            }
        }.apply { execute() }.mapToDataState()

    override fun parseStats(
        statisticsList: List<Statistics>?,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
    ): ParsedStats {
        // Entries are keyed by Statistics.id, so a duplicate id keeps only the last row's parsed
        // values. A null list yields empty data.
        val parsedMap = statisticsList?.mapIndexed { index, item ->
            item.id to parseToStats(item, statisticsTableResolvedConfiguration, index)
        }?.toMap().orEmpty()
        return ParsedStats(
            rawData = statisticsList.orEmpty(),
            filteredData = statisticsList.orEmpty(),
            parsedMap = parsedMap,
        )
    }

    override fun parseToStats(
        statistics: Statistics,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        index: Int,
    ): ParsedStatsEntity {
        val columns = statisticsTableResolvedConfiguration.resolvedColumns
        val integers = mutableMapOf<String, Int>()
        val floats = mutableMapOf<String, Float>()
        val dates = mutableMapOf<String, DateTime>()
        // ICON columns and stats with no matching column are never parsed, and those keys fall
        // back to text or display-type comparison.
        val filteredStats = statistics.allStats.filter { (key, _) ->
            columns.any { column ->
                column.id == key && !column.type.equals("ICON", ignoreCase = true)
            }
        }

        filteredStats.forEach { (columnId, statText) ->
            val column = columns.firstOrNull { it.id == columnId } ?: return@forEach
            val type = column.type
            // Type names match case-insensitively, and unknown types fall back to DEFAULT, which
            // this code never parses.
            val columnType = StatsTableItemType.values().firstOrNull {
                type.equals(it.name, ignoreCase = true)
            } ?: StatsTableItemType.DEFAULT

            when {
                // Auto-sequence columns ignore the stat text and store the 1-based position. For
                // example, index 0 becomes 1.
                column.autoSequence -> integers[columnId] = index + 1
                columnType == StatsTableItemType.NUMBER -> {
                    // An integer is tried first and a float is the fallback. For example, "12"
                    // goes into integers and "12.5" into floats; unparseable text stores nothing.
                    val intValue = statText.toIntOrNull()
                    if (intValue != null) {
                        integers[columnId] = intValue
                    } else {
                        statText.toFloatOrNull()?.let { floats[columnId] = it }
                    }
                }
                columnType == StatsTableItemType.TIME -> parseTime(statText)?.let { dates[columnId] = it }
                columnType == StatsTableItemType.DATE -> parseDate(statText)?.let { dates[columnId] = it }
            }
        }

        return ParsedStatsEntity(
            integers = integers,
            floats = floats,
            dates = dates,
        )
    }

    /**
     * If column ids are duplicated, the last index wins.
     */
    override fun getColumnIdToColumnIndexMap(columns: List<StatisticsTableConfiguration.Column>): Map<String, Int> =
        columns.mapIndexed { index, column -> column.id to index }.toMap()

    override fun sortParsedStats(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        sortOptions: StatsSortOptions.Value,
        parsedStats: ParsedStats,
    ): ParsedStats {
        val columnIdToColumnIndex = getColumnIdToColumnIndexMap(statisticsTableResolvedConfiguration.resolvedColumns)
        val comparator = buildComparator(
            statisticsTableResolvedConfiguration = statisticsTableResolvedConfiguration,
            columnIdToColumnIndex = columnIdToColumnIndex,
            parsedStats = parsedStats,
            sortOptions = sortOptions,
        )

        // Only the range from fromIndex to toIndex is reordered, and rows outside it keep their
        // positions. The row cap is applied after sorting, so the top rows are chosen from the
        // sorted order.
        val fromIndex = sortOptions.fromIndex ?: 0
        val toIndex = sortOptions.toIndex ?: parsedStats.filteredData.size
        val sortedList = parsedStats.filteredData.sortedWithRange(
            fromIndex = fromIndex,
            toIndex = toIndex,
            comparator = comparator,
        )

        return ParsedStats(
            rawData = parsedStats.rawData,
            filteredData = sortedList.take(statisticsTableResolvedConfiguration.statisticsTableConfiguration.maxNumberOfRow ?: sortedList.size),
            parsedMap = parsedStats.parsedMap,
        )
    }

    override fun getDefaultSortOptions(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        columnId: String?,
    ): StatsSortOptions = StatsTableOrderingHelper.getDefaultSortOptions(
        statisticsTableResolvedConfiguration,
        getColumnIdToColumnIndexMap(statisticsTableResolvedConfiguration.resolvedColumns),
        columnId,
    )

    override fun getDefaultSortOrder(
        columnIndex: Int,
        columnIdToColumnIndex: Map<String, Int?>,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
    ): StatsSortOrder = StatsTableOrderingHelper.getDefaultSortOrder(columnIndex, columnIdToColumnIndex.filterValuesNotNull(), statisticsTableResolvedConfiguration)

    override fun getReversedSortOrder(sortOptions: StatsSortOptions): StatsSortOrder? =
        if (sortOptions is StatsSortOptions.Value) {
            sortOptions.order.reverse()
        } else {
            null
        }

    private fun usesNextGenApi(leagueDatacrunchId: String?, teamDatacrunchId: String?): Boolean {
        // Without a loaded configuration, this defaults to the next-gen API. A league's explicit
        // flag takes priority over the flag from the team's main league, and the fallback is true.
        val configuration = configurationUseCase.currentConfiguration ?: return true
        val leagueFlag = leagueDatacrunchId?.let(configuration::getLeagueByDatacrunchId)?.useNextGenSportsApi
        if (leagueFlag != null) {
            return leagueFlag
        }

        return teamDatacrunchId?.let(configuration::getTeamByDatacrunchId)?.let { team ->
            configuration.getMainLeagueForTeamId(team.id)?.useNextGenSportsApi
        } ?: true
    }

    private fun withTeamDatacrunchId(
        stats: List<Statistics>,
        teamDatacrunchId: String?,
    ): List<Statistics> = stats.map { statistics -> statistics.copy(teamSeoIdentifier = teamDatacrunchId) }

    private fun buildStatsUrl(
        url: String,
        typedFilterOptions: List<TypedFilterOption>,
        isNextGen: Boolean,
    ): String {
        val apiFilters = typedFilterOptions.filter { it.item.filterType == StatisticsFilterConfiguration.FilterType.API }
        val baseUrl = if (isNextGen) environmentRepository.getNextGenStatsUrl(url) else environmentRepository.getDatacrunchUrl(url)
        // API filters are set rather than appended, so a filter replaces any query parameter of
        // the same key already in the base URL.
        return URLBuilder(baseUrl).apply {
            apiFilters.forEach { filter ->
                parameters.set(filter.key, filter.value)
            }
        }.build().toString()
    }

    private fun buildComparator(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        columnIdToColumnIndex: Map<String, Int>,
        parsedStats: ParsedStats,
        sortOptions: StatsSortOptions.Value,
    ): Comparator<Statistics> {
        val columns = statisticsTableResolvedConfiguration.resolvedColumns
        // An out-of-range sort index yields a constant -1 comparator, which breaks the comparator
        // contract. The result order then depends on the sort algorithm.
        val selectedColumn = columns.getOrNull(sortOptions.index)
            ?: return Comparator { _, _ -> -1 }

        // Chain the first resolvable sorting column with the remaining sorting ids
        val sortingComparator = if (selectedColumn.sortingIds.isNotEmpty()) {
            // The first sorting id that exists among the resolved columns becomes the primary key.
            // If none resolve, the selected column's own comparator is used.
            val primarySortingId = selectedColumn.sortingIds.firstOrNull { columnIdToColumnIndex[it] != null }
            primarySortingId
                ?.let(columnIdToColumnIndex::get)
                ?.let(columns::get)
                ?.let { sortingColumn ->
                    val firstComparator = columnComparator(
                        selectedColumn = sortingColumn,
                        parsedStats = parsedStats,
                        sortOrder = sortOptions.order,
                    )
                    // The tie-break ids are taken from index 1 onward even when the primary id was
                    // a later entry. That primary column can therefore reappear as a tie-breaker,
                    // which is harmless because it only repeats a comparison. Unresolvable ids are
                    // dropped.
                    val nextComparators = selectedColumn.sortingIds
                        .subList(1, selectedColumn.sortingIds.size)
                        .mapNotNull { columnId ->
                            columnIdToColumnIndex[columnId]
                                ?.let(columns::get)
                                ?.let { nextColumn ->
                                    columnComparator(
                                        selectedColumn = nextColumn,
                                        parsedStats = parsedStats,
                                        sortOrder = if (nextColumn.order == sortingColumn.order) {
                                            sortOptions.order
                                        } else {
                                            sortOptions.order.reverse()
                                        },
                                    )
                                }
                        }
                    (listOf(firstComparator) + nextComparators)
                        .reduce { comparator, nextComparator -> comparator.then(nextComparator) }
                }
        } else {
            null
        }

        return sortingComparator ?: columnComparator(
            selectedColumn = selectedColumn,
            parsedStats = parsedStats,
            sortOrder = sortOptions.order,
        )
    }

    private fun columnComparator(
        selectedColumn: StatisticsTableConfiguration.Column,
        parsedStats: ParsedStats,
        sortOrder: StatsSortOrder,
    ): Comparator<Statistics> = Comparator { stats1, stats2 ->
        compareColumnStats(
            key = selectedColumn.id,
            stats1 = stats1,
            stats2 = stats2,
            parsedStats = parsedStats,
            sortOrder = sortOrder,
            column = selectedColumn,
        )
    }

    private fun compareColumnStats(
        key: String,
        stats1: Statistics,
        stats2: Statistics,
        parsedStats: ParsedStats,
        sortOrder: StatsSortOrder,
        column: StatisticsTableConfiguration.Column,
    ): Int {
        val parsedMap = parsedStats.parsedMap
        val integers1 = parsedMap[stats1.id]?.integers.orEmpty()
        val integers2 = parsedMap[stats2.id]?.integers.orEmpty()
        val floats1 = parsedMap[stats1.id]?.floats.orEmpty()
        val floats2 = parsedMap[stats2.id]?.floats.orEmpty()
        val dates1 = parsedMap[stats1.id]?.dates.orEmpty()
        val dates2 = parsedMap[stats2.id]?.dates.orEmpty()

        // Parsed numeric values win over the raw text. For example, "10" and "9" compare as 10 >
        // 9, not as text, where "10" < "9". If neither row has a parsed value, the display type
        // decides, then plain text for TEXT or ICON columns, and otherwise the rows tie.
        val baseComparison = when {
            (key in integers1 || key in integers2) && key !in floats1 && key !in floats2 ->
                compareMapValues(key, integers1, integers2, sortOrder)
            key in floats1 || key in floats2 -> compareNullableValues(
                floats1[key]?.toDouble() ?: integers1[key]?.toDouble(),
                floats2[key]?.toDouble() ?: integers2[key]?.toDouble(),
                sortOrder,
            )
            key in dates1 || key in dates2 -> compareMapValues(key, dates1, dates2, sortOrder)
            column.displayType != null -> compareByDisplayType(column.displayType, stats1, stats2, parsedStats, sortOrder, column)
            column.toItemType().let { it == StatsTableItemType.TEXT || it == StatsTableItemType.ICON } &&
                (stats1.allStats.containsKey(key) || stats2.allStats.containsKey(key)) ->
                compareNullableValues(stats1.allStats[key], stats2.allStats[key], sortOrder)
            else -> 0
        }
        // Every comparison, including chained tie-break comparators, passes through this direction
        // flip exactly once, so sortOrder must not be reversed again by the caller.
        return baseComparison.applySortDirection(sortOrder)
    }

    private fun compareByDisplayType(
        type: ColumnDisplayType,
        stats1: Statistics,
        stats2: Statistics,
        parsedStats: ParsedStats,
        sortOrder: StatsSortOrder,
        column: StatisticsTableConfiguration.Column,
    ): Int {
        // Text is compared as it is rendered. A neutral alignment, empty sport and regular logo
        // are used only to build comparable view data.
        val viewData1 = statsTableItemViewDataUseCase.createStatItem(
            StatsItemParams(
                column = column,
                statistics = stats1,
                alignment = StatsTableItemAlignment.DEFAULT,
                tapAction = null,
                sportType = Sport.EMPTY,
                logoType = LogoType.REGULAR,
                parsedStats = parsedStats,
            ),
        )
        val viewData2 = statsTableItemViewDataUseCase.createStatItem(
            StatsItemParams(
                column = column,
                statistics = stats2,
                alignment = StatsTableItemAlignment.DEFAULT,
                tapAction = null,
                sportType = Sport.EMPTY,
                logoType = LogoType.REGULAR,
                parsedStats = parsedStats,
            ),
        )

        return when (type) {
            ColumnDisplayType.ABBREVIATED_NAME,
            ColumnDisplayType.ABBREVIATED_NAME_WITH_POSITION,
            ColumnDisplayType.ABBREVIATED_NAME_WITH_POSITION_AND_SUBSTITUTE,
            ColumnDisplayType.DIFFERENTIAL,
            ColumnDisplayType.POSITION_MOVEMENT,
            -> compareNullableValues(viewData1.text, viewData2.text, sortOrder)

            ColumnDisplayType.POSITION_WITH_POINTS,
            ColumnDisplayType.NUMBER_WITH_ABBREVIATED_NAME,
            -> compareNullableValues(
                viewData1.richText?.text,
                viewData2.richText?.text,
                sortOrder,
            )

            ColumnDisplayType.POSITION_MOVEMENT_ICON -> compareNullableValues(
                viewData1.accessibilityLabel,
                viewData2.accessibilityLabel,
                sortOrder,
            )

            ColumnDisplayType.HEADSHOT,
            ColumnDisplayType.DISPLAY_NAME,
            -> compareNullableValues(
                stats1.player?.displayName.orEmpty(),
                stats2.player?.displayName.orEmpty(),
                sortOrder,
            )

            ColumnDisplayType.COUNTRY_FLAG -> compareNullableValues(
                stats1.player?.country?.let { configurationUseCase.currentConfiguration?.getCountryByIdOrName(it)?.displayName },
                stats2.player?.country?.let { configurationUseCase.currentConfiguration?.getCountryByIdOrName(it)?.displayName },
                sortOrder,
            )
        }
    }

    private fun compareNullableValues(stat: Comparable<*>?, otherStat: Comparable<*>?, sortOrder: StatsSortOrder): Int =
        when {
            // Before the final applySortDirection flip, null sorts after non-null for
            // ASCENDING and before it for DESCENDING. After the flip it ends up last either way.
            stat == null && otherStat != null -> if (sortOrder == StatsSortOrder.ASCENDING) 1 else -1
            stat != null && otherStat == null -> if (sortOrder == StatsSortOrder.ASCENDING) -1 else 1
            // Assumes both values share one Comparable type. This holds for map values and text
            // but would throw ClassCastException on mixed types, which the publishers catch and
            // dispatch as errors.
            stat != null && otherStat != null -> {
                (stat as Comparable<Any>).compareTo(otherStat)
            }
            else -> 0
        }

    private fun <T : Comparable<T>> compareMapValues(
        key: String,
        stats: Map<String, T>,
        otherStats: Map<String, T>,
        sortOrder: StatsSortOrder,
    ): Int = compareNullableValues(stats[key], otherStats[key], sortOrder)

    /**
     * Applied after every base comparison, so a DESCENDING order flips the whole result, including
     * the null placement chosen in compareNullableValues. Net effect: nulls sort last in both
     * directions, and non-null values are reversed only for DESCENDING.
     */
    private fun Int.applySortDirection(statsSortOrder: StatsSortOrder) = if (statsSortOrder == StatsSortOrder.DESCENDING) {
        this * -1
    } else {
        this
    }

    /**
     * Four-character values are zero-padded to five. For example, "9:05" becomes "09:05" so that
     * the "mm:ss" pattern can parse it.
     */
    private fun padTimeValue(value: String): String = if (value.length == 4) {
        value.padStart(5, '0')
    } else {
        value
    }

    /**
     * Parsing is serialized, which matters if the created parsers share state across threads.
     */
    @Synchronized
    private fun parseDate(value: String): DateTime? = dateParserFactory
        .createDateParser("yyyy-MM-dd'T'HH:mm:ss")
        .tryParseDateOrNull(padTimeValue(value))
        ?.local

    @Synchronized
    private fun parseTime(value: String): DateTime? = dateParserFactory
        .createDateParser("mm:ss")
        .tryParseDateOrNull(padTimeValue(value))
        ?.local

    companion object
}
