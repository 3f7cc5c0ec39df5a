package com.evtara.media.sdk.viewmodel.statistics.roster.impl

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.usecase.RosterUseCase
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
import com.evtara.media.sdk.viewmodel.statistics.table.StatsSectionViewModel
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

class RosterViewModelImpl constructor(
    private val statsUseCase: StatsUseCase,
    rosterUseCase: RosterUseCase,
    private val statsTableFactory: StatsTableFactory,

    emptyViewModelFactory: EmptyViewModelFactory,
    statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val backgroundDispatchQueue: TrikotDispatchQueue,

    private val sportType: Sport,
    private val leagueDatacrunchId: String,
    private val teamDatacrunchId: String,
    private val competitorId: Int,
    private val statisticsListener: StatisticsListener,
    private val themeProvider: ThemeProvider,
) : BaseStatisticsViewModelImpl<StatsTableViewData<StatsTableItemViewData>>(
    statsUseCase = statsUseCase,
    statisticsTableResolvedConfigurations = statisticsTableResolvedConfigurations,
    i18N = i18N,
    errorUseCase = errorUseCase,
    analyticsUseCase = analyticsUseCase,
    analyticsPageSection = "Roster",
), StatisticsViewModel {
    companion object {
        /**
         * switchMap drops the previous roster stream whenever the current configuration changes,
         * so a late result for an old table never reaches the screen.
         */
        private fun createRosterPublisher(impl: RosterViewModelImpl, rosterUseCase: RosterUseCase) =
            impl.currentStatisticsTableResolvedConfiguration.asPublisher().switchMap { pair ->
                switchRosterForConfiguration(rosterUseCase, impl, pair)
            }

        /**
         * Used on the sorted path; non-Data states pass through unchanged, and the final cast only
         * retypes them for the shared publisher type.
         */
        private fun createTableDataStateWithLogo(
            impl: RosterViewModelImpl,
            uuid: String,
            configuration: StatisticsTableResolvedConfiguration,
            sortOptions: StatsSortOptions,
            value: Pair<DataState<*, *>, LogoType>
        ) =
            value.let { (parsedStats, logoType) ->
                when (parsedStats) {
                    is DataState.Data -> {
                        impl.statsTableFactory.createStatsTableViewData(
                            StatsTableViewDataParams(uuid, impl, sportType = impl.sportType, logoType = logoType),
                            configuration,
                            parsedStats.value as ParsedStats,
                            sortOptions
                        ).dataStateValue
                    }

                    is DataState.Error,
                    is DataState.Pending,
                    -> parsedStats
                }
            } as DataState<StatsTableViewData<StatsTableItemViewData>, Throwable>

        /**
         * Only reached from the unsorted branch of createTablePublisher, which has already checked
         * for Data, so the cast to Data holds there.
         */
        private fun createTableDataStateForLogoType(
            impl: RosterViewModelImpl,
            uuid: String,
            configuration: StatisticsTableResolvedConfiguration,
            parsedStats: DataState<*, *>,
            logoType: LogoType
        ) =
            impl.statsTableFactory.createStatsTableViewData(
                StatsTableViewDataParams(uuid, impl, sportType = impl.sportType, logoType = logoType),
                configuration,
                (parsedStats as DataState.Data).value as ParsedStats,
                impl.statsUseCase.getDefaultSortOptions(configuration)
            ).dataStateValue as DataState<StatsTableViewData<StatsTableItemViewData>, Throwable>

        /**
         * A section always holds exactly one table view model; the false flag is passed to
         * StatsTableViewModelImpl as given.
         */
        private fun createSectionElements(
            emptyViewModelFactory: EmptyViewModelFactory,
            statsTableViewData: StatsTableViewData<StatsTableItemViewData>,
        ) =
            listOf(
                StatsTableViewModelImpl(statsTableViewData, false, emptyViewModelFactory)
            )

        private fun createTablePublisherForSort(
            impl: RosterViewModelImpl,
            uuid: String,
            configuration: StatisticsTableResolvedConfiguration,
            value: Pair<DataState<*, *>, StatsSortOptions>
        ) =
            value.run {
                // first is the parsed roster state and second the sort options currently selected.
                first.let { parsedStats ->
                    impl.createTablePublisher(uuid, configuration, parsedStats, second)
                }
            }

        private fun switchRosterForConfiguration(
            rosterUseCase: RosterUseCase,
            impl: RosterViewModelImpl,
            pair: Pair<String, StatisticsTableResolvedConfiguration?>,
        ) = pair.run {
            // A null configuration emits a single pending state instead of fetching, so the table
            // shows loading until a configuration is selected.
            first.let { uuid ->
                second?.let { configuration ->
                    rosterUseCase.getParsedRoster(
                        configuration,
                        impl.sportType,
                        impl.leagueDatacrunchId,
                        impl.teamDatacrunchId,
                        impl.competitorId
                    ).safeCombine(
                        impl.currentSortOptions.asPublisher()
                    ).switchMap { value ->
                        createTablePublisherForSort(impl, uuid, configuration, value)
                    }
                } ?: run {
                    // Typed explicitly so both branches emit the same DataState type.
                    just(DataState.pending<StatsTableViewData<StatsTableItemViewData>, Throwable>())
                }
            }
        }
    }

    /**
     * Wrapped in RetryablePublisher so a retry rebuilds the whole chain from the current
     * configuration.
     */
    override val data: IRetryablePublisher<DataState<StatsTableViewData<StatsTableItemViewData>, Throwable>> = RetryablePublisher {
        // Passing this is safe here because the lambda runs only when the publisher is subscribed,
        // after construction has finished.
        createRosterPublisher(this, rosterUseCase)
    }

    /**
     * Only Data values reach the section elements; pending and error states leave the elements as
     * they were.
     */
    override val currentSection: StatsSectionViewModel = MutableStatsSectionViewModel().apply {
        elements = data.filterValue().map { statsTableViewData ->
                createSectionElements(emptyViewModelFactory, statsTableViewData)
            }
    }

    /**
     * Roster screens offer no filtering, so empty filter view models are supplied.
     */
    override val filterSummary = EmptyStatisticsFilterSummaryViewModelImpl()

    override val filterBottomSheet = EmptyStatisticsFilterBottomSheetViewModelImpl()

    /**
     * The casts below only retype DataState generics; the values themselves are not converted.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createTablePublisher(
        uuid: String,
        configuration: StatisticsTableResolvedConfiguration,
        parsedStats: DataState<*, *>,
        sortOptions: StatsSortOptions
    ) =
        when (parsedStats) {
            is DataState.Data ->
                if (sortOptions is StatsSortOptions.Value) {
                    // Sorting and logo lookup are combined and run on the background queue; each
                    // new sort option or logo type emits a fresh table.
                    statsUseCase.sortTable(
                        configuration,
                        sortOptions,
                        parsedStats.value as ParsedStats
                    ).safeCombine(
                        themeProvider.defaultLogoType().asPublisher()
                    ).subscribeOn(backgroundDispatchQueue).map { value ->
                        createTableDataStateWithLogo(this, uuid, configuration, sortOptions, value)
                    }
                } else {
                    // Without an explicit sort value the table uses the default sort options for
                    // the configuration and skips the background sort step.
                    themeProvider.defaultLogoType().asPublisher().map { logoType ->
                        createTableDataStateForLogoType(this, uuid, configuration, parsedStats, logoType)
                    }
                }

            is DataState.Error -> just(DataState.error(parsedStats.error as Throwable))
            is DataState.Pending -> just(DataState.pending())
        }

    /**
     * Deep links are passed straight on to the listener given at construction.
     */
    override fun navigateToDeepLink(deepLink: String) {
        statisticsListener.navigateToDeepLink(deepLink)
    }
}
