package com.evtara.media.sdk.viewmodel.statistics.standings.impl

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.ConfiguredParsedStatsWithMetadata
import com.evtara.media.sdk.model.datacrunch.stats.standings.ParsedStatsWithMetadata
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.StandingsUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.statistics.StatisticsListener
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.base.BaseStatisticsViewModelImpl
import com.evtara.media.sdk.viewmodel.statistics.filter.EmptyStatisticsFilterBottomSheetViewModelImpl
import com.evtara.media.sdk.viewmodel.statistics.filter.EmptyStatisticsFilterSummaryViewModelImpl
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
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

/**
 * Standings page of the statistics screen: one table list per selected configuration, re-sorted
 * whenever the sort options change, with no filters.
 */
class StandingsViewModelImpl(private val statsUseCase: StatsUseCase,
                             private val standingsUseCase: StandingsUseCase,
                             statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
                             private val backgroundDispatchQueue: TrikotDispatchQueue,
                             i18N: I18N,
                             errorUseCase: ErrorUseCase,
                             analyticsUseCase: AnalyticsUseCase,
                             private val statsTableFactory: StatsTableFactory,
                             emptyViewModelFactory: EmptyViewModelFactory,
                             private val statisticsListener: StatisticsListener,
                             private val sportType: Sport,
                             private val leagueDatacrunchId: String,
                             private val themeProvider: ThemeProvider) : BaseStatisticsViewModelImpl<List<StatsTableViewData<StatsTableItemViewData>>>(
        statsUseCase = statsUseCase,
        statisticsTableResolvedConfigurations = statisticsTableResolvedConfigurations,
        i18N = i18N,
        errorUseCase = errorUseCase,
        analyticsUseCase = analyticsUseCase,
        analyticsPageSection = "Standings"
), StatisticsViewModel {

    /**
     * Each new configuration cancels the previous standings request through switchMap, so a stale
     * league or table can never overwrite the current one. A null configuration yields Pending
     * rather than an error, keeping the screen in its loading state.
     */
    override val data: RetryablePublisher<DataState<List<StatsTableViewData<StatsTableItemViewData>>, Throwable>> = RetryablePublisher {
        currentStatisticsTableResolvedConfiguration.asPublisher()
                .switchMap { (sectionTitle, statisticsTableResolvedConfiguration) ->
                    if (statisticsTableResolvedConfiguration != null) {
                        // Sort options are combined with the fetched standings, so changing the
                        // sort rebuilds the tables without fetching the standings again.
                        standingsUseCase.getParsedStandings(statisticsTableResolvedConfiguration,
                                leagueDatacrunchId,
                                sportType).safeCombine(currentSortOptions.asPublisher())
                                .switchMap { (parsedStats, sortOptions) ->
                                    createTablePublisher(sectionTitle,
                                            statisticsTableResolvedConfiguration,
                                            parsedStats,
                                            sortOptions)
                                }
                    } else
                        just(DataState.pending<List<StatsTableViewData<StatsTableItemViewData>>, Throwable>())
                }
    }

    /**
     * Standings offer no filtering, so both filter view models are the empty variants.
     */
    override val filterSummary: EmptyStatisticsFilterSummaryViewModelImpl = EmptyStatisticsFilterSummaryViewModelImpl()

    override val filterBottomSheet: EmptyStatisticsFilterBottomSheetViewModelImpl = EmptyStatisticsFilterBottomSheetViewModelImpl()

    /**
     * Only Data values reach the section; Pending and Error emissions are filtered out here, so
     * the section keeps its last tables while a reload is in progress.
     */
    override val currentSection = MutableStatsSectionViewModel().also {
        it.elements = data.filterValue().map { tables -> createTableViewModels(emptyViewModelFactory, tables) }
    }

    /**
     * Deep links are forwarded unchanged to the listener, which is the owning controller.
     */
    override fun navigateToDeepLink(deepLink: String) {
        statisticsListener.navigateToDeepLink(deepLink)
    }

    /**
     * Turns one standings state into table view data: Pending and Error pass through unchanged,
     * and Data is sorted only when a sort value is selected.
     */
    private fun createTablePublisher(sectionTitle: String,
                                     statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
                                     parsedStats: DataState<List<ParsedStatsWithMetadata>, Throwable>,
                                     sortOptions: StatsSortOptions): Publisher<DataState<List<StatsTableViewData<StatsTableItemViewData>>, Throwable>> {
        return when (parsedStats) {
            is DataState.Data -> {
                // Sorting runs on the background queue because every table is reordered before the
                // view data is rebuilt.
                if (sortOptions is StatsSortOptions.Value) {
                    statsUseCase.sortTables(statisticsTableResolvedConfiguration, sortOptions, parsedStats.value.map { it.parsedStats })
                            .safeCombine(themeProvider.defaultLogoType().asPublisher())
                            .subscribeOn(backgroundDispatchQueue)
                            .map { (sortedParsedStats, logoType) ->
                                // Pending and Error states carry no value and are passed through as they are
                                when (sortedParsedStats) {
                                    is DataState.Data -> {
                                        // Sorted tables are matched back to their metadata by
                                        // index, which relies on sortTables returning one table
                                        // per input, in the same order; with fewer, indexing would
                                        // throw, and with more, the extra ones would be dropped.
                                        // For example, inputs [A, B] sorted to [A', B'] give
                                        // metadata of A paired with A' and metadata of B paired
                                        // with B'.
                                        (statsTableFactory.createStatsTableViewDataList(StatsTableViewDataParams(sectionTitle,
                                                this,
                                                sportType = sportType,
                                                logoType = logoType),
                                                parsedStats.value.mapIndexed { i, v -> v.copy(parsedStats = sortedParsedStats.value[i]) }
                                                        .map { ConfiguredParsedStatsWithMetadata(statisticsTableResolvedConfiguration, it) },
                                                listOf(sortOptions))).dataStateValue
                                    }
                                    is DataState.Pending<*, *>, is DataState.Error<*, *> -> sortedParsedStats
                                } as DataState<List<StatsTableViewData<StatsTableItemViewData>>, Throwable>
                            }
                } else {
                    // Without a sort value the parsed order is kept, and only the logo type is
                    // awaited before the view data is built.
                    themeProvider.defaultLogoType().asPublisher()
                            .map { logoType ->
                                (statsTableFactory.createStatsTableViewDataList(StatsTableViewDataParams(sectionTitle,
                                        this,
                                        sportType = sportType,
                                        logoType = logoType),
                                        parsedStats.value.map { ConfiguredParsedStatsWithMetadata(statisticsTableResolvedConfiguration, it) },
                                        listOf(sortOptions))).dataStateValue
                            }
                }
            }
            is DataState.Pending -> just(DataState.pending<List<StatsTableViewData<StatsTableItemViewData>>, Throwable>())
            is DataState.Error -> just(DataState.error(parsedStats.error))
        }
    }

    /**
     * Adds a divider after every table but the last; for three tables, tables 0 and 1 get a
     * divider and table 2 does not, and a single table gets none.
     */
    private fun createTableViewModels(emptyViewModelFactory: EmptyViewModelFactory,
                                      stats: List<StatsTableViewData<StatsTableItemViewData>>): List<StatsTableViewModelImpl> =
            stats.mapIndexed { index, statsTableViewData ->
                StatsTableViewModelImpl(
                        data = statsTableViewData,
                        separatorVisible = stats.size > 1 && index < stats.size - 1,
                        emptyViewModelFactory = emptyViewModelFactory)
            }
}
