package com.evtara.media.sdk.viewmodel.statistics

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.domain.FiltersCollection
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.usecase.StatsFiltersUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.statistics.base.BaseStatisticsViewModelImpl
import com.evtara.media.sdk.viewmodel.statistics.filter.FilterOptions
import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterBottomSheetViewModelImpl
import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterSummaryViewModel
import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterSummaryViewModelImpl
import com.evtara.media.sdk.viewmodel.statistics.filter.TypedFilterOption
import com.evtara.media.sdk.viewmodel.statistics.table.MutableStatsSectionViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModelImpl
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableViewDataParams
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.asPublisher
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

class StatisticsViewModelImpl(
    private val statsUseCase: StatsUseCase,
    private val statsFiltersUseCase: StatsFiltersUseCase,
    statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
    private val backgroundDispatchQueue: TrikotDispatchQueue,
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val statisticsListener: StatisticsListener,
    private val statsTableFactory: StatsTableFactory,
    private val emptyViewModelFactory: EmptyViewModelFactory,
    private val sportType: Sport,
    private val leagueDatacrunchId: String?,
    private val teamDatacrunchId: String?,
    tableNavigationData: TableNavigationData? = null,
    cancellableManager: CancellableManager,
    private val themeProvider: ThemeProvider
) : BaseStatisticsViewModelImpl<StatsTableViewData<StatsTableItemViewData>>(
    statsUseCase,
    statisticsTableResolvedConfigurations,
    i18N,
    errorUseCase,
    analyticsUseCase,
    MODULE,
    tableNavigationData
), StatisticsViewModel {

    /**
     * Wrapped in a RetryablePublisher so the whole table chain can be resubscribed after an error.
     */
    override val data = RetryablePublisher { observeTables() }

    override val currentSection = MutableStatsSectionViewModel().apply {
        // Only Data states reach the section list; Pending and Error keep the previous sections.
        elements = data.filterValue().map {
            toTableSections(it)
        }
    }

    /**
     * The bottom sheet's filters come from data, while observeFilterOptions reads its applied
     * options back; the appliedFilterOptions stream is first used after this property is set.
     */
    private val filterBottomSheetViewModel =
        StatisticsFilterBottomSheetViewModelImpl(
            observeFilters(data),
            i18N,
            statisticsListener,
            cancellableManager
        )
    override val filterBottomSheet = filterBottomSheetViewModel

    override val filterSummary: StatisticsFilterSummaryViewModel =
        StatisticsFilterSummaryViewModelImpl(
            i18N,
            ViewModelAction(::onFilterSummaryTapped),
            currentStatisticsTableResolvedConfiguration.asPublisher().switchMap { pair ->
                observeFilterCount(pair.second)
            }
        ).apply {
            // The summary is hidden when the current table has no filter groups
            hidden = currentStatisticsTableResolvedConfiguration.map { pair ->
                pair.second?.statisticsTableConfiguration?.filters?.groups.isNullOrEmpty()
            }.asPublisher()
        }

    /**
     * Pending and Error states pass through unchanged; only Data is turned into a table, with the
     * logo type taken from the paired theme value.
     */
    private fun createTableState(
        tableId: String,
        configuration: StatisticsTableResolvedConfiguration,
        sortOptions: StatsSortOptions,
        pair: Pair<DataState<*, *>, LogoType>
    ) = when (val parsedStats = pair.first) {
        is DataState.Data<*, *> -> {
            // Unlike createTableStateWithLogo, this passes the caller's sort options.
            statsTableFactory.createStatsTableViewData(
                StatsTableViewDataParams(
                    tableId = tableId,
                    statisticsViewModelListener = this,
                    sportType = sportType,
                    logoType = pair.second
                ),
                configuration,
                parsedStats.value as ParsedStats,
                sortOptions
            ).dataStateValue
        }
        is DataState.Pending,
        is DataState.Error -> parsedStats
    } as DataState<StatsTableViewData<StatsTableItemViewData>, Throwable>

    /**
     * Precondition: state must be DataState.Data holding ParsedStats, or the cast throws; only the
     * non-Value sort branch of createTablePublisher calls it.
     */
    private fun createTableStateWithLogo(
        tableId: String,
        configuration: StatisticsTableResolvedConfiguration,
        state: DataState<*, *>,
        logoType: LogoType
    ) = statsTableFactory.createStatsTableViewData(
        StatsTableViewDataParams(
            tableId = tableId,
            statisticsViewModelListener = this,
            sportType = sportType,
            logoType = logoType
        ),
        configuration,
        (state as DataState.Data<*, *>).value as ParsedStats,
        statsUseCase.getDefaultSortOptions(configuration)
    ).dataStateValue

    private fun toTableSections(tableViewData: StatsTableViewData<StatsTableItemViewData>) =
        listOf(StatsTableViewModelImpl(tableViewData, false, emptyViewModelFactory))

    /**
     * switchMap drops the previous table stream whenever the selected table changes, so late
     * results for an old table are never emitted.
     */
    private fun observeTables() = currentStatisticsTableResolvedConfiguration.asPublisher()
        .switchMap { pair ->
            observeTablesForConfiguration(pair)
        }

    /**
     * A table id with no resolved configuration yields a single Pending state, not an error.
     */
    private fun observeTablesForConfiguration(
        pair: Pair<String, StatisticsTableResolvedConfiguration?>
    ): Publisher<DataState<StatsTableViewData<StatsTableItemViewData>, Throwable>> =
        pair.second?.let { configuration ->
            observeFilterOptions(configuration).switchMap { list ->
                observeTableStates(configuration, pair.first, list)
            }
        } ?: DataState.pending<StatsTableViewData<StatsTableItemViewData>, Throwable>().just()

    /**
     * Stats are fetched again whenever the applied filters change; a sort change alone only
     * re-runs the table build against the latest parsed stats.
     */
    private fun observeTableStates(
        configuration: StatisticsTableResolvedConfiguration,
        tableId: String,
        typedFilters: List<TypedFilterOption>
    ) = statsUseCase.getParsedStats(configuration, typedFilters, teamDatacrunchId, leagueDatacrunchId)
        .safeCombine(currentSortOptions.asPublisher())
        .switchMap { statsAndSortOptions ->
            combineTableState(configuration, tableId, statsAndSortOptions, typedFilters)
        }

    private fun combineTableState(
        configuration: StatisticsTableResolvedConfiguration,
        tableId: String,
        statsAndSortOptions: Pair<DataState<*, *>, StatsSortOptions>,
        typedFilters: List<TypedFilterOption>
    ) = createTablePublisher(
        tableId,
        configuration,
        statsAndSortOptions.first,
        statsAndSortOptions.second,
        typedFilters
    )

    /**
     * Without a configuration the count is 0, so the summary shows no active filters.
     */
    private fun observeFilterCount(resolvedConfiguration: StatisticsTableResolvedConfiguration?) =
        resolvedConfiguration?.let { configuration ->
            observeFilterOptions(configuration).map {
                countActiveFilters(it)
            }
        } ?: 0.just()

    // Counts filters whose value differs from their first (default) option
    private fun countActiveFilters(list: List<TypedFilterOption>) =
        list.count {
            // A filter whose item has no options is compared with null, so it counts as active
            // whenever its value is non-null. For example, options [All, Home] with value Home
            // counts as 1.
            it.value != it.item.options.getOrNull(0)?.value
        }

    private fun onFilterSummaryTapped(o: Any?) {
        statisticsListener.openFilters()
    }

    private fun observeFilters(data: RetryablePublisher<DataState<StatsTableViewData<StatsTableItemViewData>, Throwable>>) =
        data.switchMap {
            createFilters(data, it)
        }

    /**
     * Filters are only built once table data exists; otherwise an empty collection keeps the sheet
     * empty while pending or failed.
     */
    private fun createFilters(
        data: RetryablePublisher<DataState<StatsTableViewData<StatsTableItemViewData>, Throwable>>,
        state: DataState<*, *>
    ) = if (state is DataState.Data<*, *>) {
        // The filters are built from data's own Data values, not from the state that was passed
        // in.
        statsFiltersUseCase.createStatsFilters(data.filterValue()).filterNotNull()
    } else {
        FiltersCollection(emptyList()).asPublisher()
    }

    /**
     * distinctUntilChanged keeps equal filter selections from triggering a new stats fetch.
     */
    private fun observeFilterOptions(configuration: StatisticsTableResolvedConfiguration) =
        filterBottomSheet.filter.appliedFilterOptions
            .distinctUntilChanged()
            .map {
                getTypedFilters(configuration, it)
            }

    private fun getTypedFilters(configuration: StatisticsTableResolvedConfiguration, filterOptions: FilterOptions) =
        statsFiltersUseCase.getTypedFilterOptions(configuration.statisticsTableConfiguration.filters, filterOptions)

    private fun createTablePublisher(
        tableId: String,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        parsedStats: DataState<*, *>,
        sortOptions: StatsSortOptions,
        typedFilters: List<TypedFilterOption>
    ): Publisher<DataState<StatsTableViewData<StatsTableItemViewData>, Throwable>> =
        when (parsedStats) {
            is DataState.Data<*, *> -> {
                // Without a sort value the table is built from the unfiltered stats with the
                // default sort options, so applied filters have no effect on this branch.
                if (sortOptions is StatsSortOptions.Value) {
                    // Filtering runs before sorting, so only the rows that pass the typed filters
                    // get sorted.
                    val stats = statsUseCase.filterTable(typedFilters, parsedStats.value as ParsedStats)
                    statsUseCase.sortTable(statisticsTableResolvedConfiguration, sortOptions, stats)
                        .safeCombine(themeProvider.defaultLogoType().asPublisher())
                        .subscribeOn(backgroundDispatchQueue)
                        .map {
                            createTableState(tableId, statisticsTableResolvedConfiguration, sortOptions, it)
                        }
                } else {
                    // This branch adds no background hop and builds the table from the raw parsed
                    // stats.
                    themeProvider.defaultLogoType().asPublisher()
                        .map { createTableStateWithLogo(tableId, statisticsTableResolvedConfiguration, parsedStats, it) }
                }
            }
            is DataState.Pending -> DataState.pending<StatsTableViewData<StatsTableItemViewData>, Throwable>().just()
            is DataState.Error -> DataState.error<StatsTableViewData<StatsTableItemViewData>, Throwable>(parsedStats.error as Throwable).just()
        }

    override fun navigateToDeepLink(deepLink: String) {
        statisticsListener.navigateToDeepLink(deepLink)
    }

    /**
     * The bottom sheet needs this call forwarded before it starts working.
     */
    fun onReady() {
        filterBottomSheetViewModel.onReady()
    }

    companion object {
        private const val MODULE = "Statistics"
    }
}
