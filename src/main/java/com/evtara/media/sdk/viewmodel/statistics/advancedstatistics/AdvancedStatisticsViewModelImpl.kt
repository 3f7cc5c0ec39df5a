package com.evtara.media.sdk.viewmodel.statistics.advancedstatistics

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.stats.ParsedEventStats
import com.evtara.media.sdk.model.datacrunch.stats.ParsedEventTotalStats
import com.evtara.media.sdk.model.datacrunch.stats.standings.ConfiguredParsedStatsWithMetadata
import com.evtara.media.sdk.model.datacrunch.stats.standings.ParsedStatsWithMetadata
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.streams.PublisherWatcher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.AdvancedStatisticsUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.MutableTeamButtonListItemViewModel
import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableTabListViewModel
import com.evtara.media.sdk.viewmodel.components.tabs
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
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

internal class AdvancedStatisticsViewModelImpl(
    advancedStatisticsNavigationData: AdvancedStatisticsNavigationData,
    private val statsTableFactory: StatsTableFactory,
    emptyViewModelFactory: EmptyViewModelFactory,
    advancedStatisticsUseCase: AdvancedStatisticsUseCase,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val statsUseCase: StatsUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val statisticsListener: StatisticsListener,
    errorUseCase: ErrorUseCase,
    private val backgroundDispatchQueue: TrikotDispatchQueue,
    private val brand: Brand,
    i18N: I18N,
    private val statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
    themeProvider: ThemeProvider,
    publisherWatcher: PublisherWatcher
) : BaseStatisticsViewModelImpl<List<StatsTableViewData<StatsTableItemViewData>>>(
    statsUseCase = statsUseCase,
    statisticsTableResolvedConfigurations = statisticsTableResolvedConfigurations,
    i18N = i18N,
    errorUseCase = errorUseCase,
    analyticsUseCase = analyticsUseCase,
    analyticsPageSection = "Advanced Statistics"
), StatisticsViewModel {

    private val tableConfiguration = advancedStatisticsNavigationData.advancedStatisticsTableConfiguration
    private val leagueDatacrunchId = advancedStatisticsNavigationData.leagueDatacrunchId
    private val sport = advancedStatisticsNavigationData.sportType
    private val eventId = advancedStatisticsNavigationData.eventId
    private val eventPublisher = publisherWatcher.getPublisher(advancedStatisticsNavigationData.eventId)

    private val defaultSortOptions =
        statisticsTableResolvedConfigurations.map { statsUseCase.getDefaultSortOptions(it) }
    private val sortOptionsState = MutableStateFlow(defaultSortOptions)

    /**
     * Each new value from the event publisher restarts the stats request and drops the previous
     * one, so stale event data never overrides a newer fetch.
     */
    private val parsedEventStatsPublisher = eventPublisher
        .switchMap {
            advancedStatisticsUseCase.getParsedEventStats(
                advancedStatisticsTableConfiguration = tableConfiguration,
                sportType = sport,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId,
                statisticsTableResolvedConfigurations = statisticsTableResolvedConfigurations
            )
        }
    private val eventTeamStatsPublisher = eventPublisher
        .switchMap {
            advancedStatisticsUseCase.getEventTeamStats(
                advancedStatisticsTableConfiguration = tableConfiguration,
                sportType = sport,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId
            )
        }

    /**
     * Combines player stats and team totals into one state; player stats decide Pending and Error,
     * so their failure is reported even when totals succeeded.
     */
    private val combinedStatsPublisher: Publisher<DataState<Pair<ParsedEventStats, ParsedEventTotalStats>, Throwable>> =
        parsedEventStatsPublisher
            .safeCombine(eventTeamStatsPublisher)
            .map { (parsedEventStats, eventTeamStats) ->
                when (parsedEventStats) {
                    is DataState.Data -> {
                        // A failing team-totals request does not fail the screen: player tables
                        // still show, with totals marked NotAvailable. Only a pending totals
                        // request holds the whole result back.
                        when (eventTeamStats) {
                            is DataState.Data -> DataState.data(parsedEventStats.value to eventTeamStats.value)
                            is DataState.Pending -> DataState.pending()
                            is DataState.Error -> DataState.data(
                                parsedEventStats.value to ParsedEventTotalStats.NotAvailable
                            )
                        }
                    }

                    is DataState.Pending -> DataState.pending()
                    is DataState.Error -> DataState.error(parsedEventStats.error)
                }
            }

    /**
     * Wrapped in RetryablePublisher so a failed load can be retried; any change to stats, sort
     * options, selected tab or logo type rebuilds every table.
     */
    override val data: RetryablePublisher<DataState<List<StatsTableViewData<StatsTableItemViewData>>, Throwable>> =
        RetryablePublisher {
            combinedStatsPublisher
                .safeCombine(
                    sortOptionsState.asPublisher(),
                    currentSelectedSectionIndex.asPublisher(),
                    themeProvider.defaultLogoType().asPublisher()
                )
                .switchMap { (combinedStats, sortOptions, currentSelectedSectionIndex, logoType) ->
                    when (combinedStats) {
                        is DataState.Data -> {
                            val (parsedEventStats, parsedEventTotalStats) = combinedStats.value
                            // Section index 0 is the team shown first (left tab), which is the
                            // away team when the home team is placed second; getTeam, getTeamStats
                            // and getTeamTotalStats must all use this same mapping or the tab, the
                            // rows and the sort competitor disagree.
                            val isHomeTeamSecond = genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)
                            val sortCompetitorId = getTeam(
                                currentSelectedSectionIndex = currentSelectedSectionIndex,
                                parsedEventStats = parsedEventStats,
                                isHomeTeamSecond = isHomeTeamSecond
                            ).competitor.seoIdentifier
                            sortTablesPublisher(
                                sortCompetitorId = sortCompetitorId,
                                statisticsTableResolvedConfigurations = statisticsTableResolvedConfigurations,
                                parsedStatsWithMetadata = getTeamStats(
                                    currentSelectedSectionIndex,
                                    parsedEventStats,
                                    isHomeTeamSecond
                                ),
                                sortOptions = sortOptions,
                                totalStats = (parsedEventTotalStats as? ParsedEventTotalStats.Value)?.let {
                                    getTeamTotalStats(
                                        currentSelectedSectionIndex = currentSelectedSectionIndex,
                                        parsedEventTotalStats = it,
                                        isHomeTeamSecond = isHomeTeamSecond
                                    )
                                },
                                logoType = logoType
                            )
                        }

                        is DataState.Pending -> just(DataState.pending())
                        is DataState.Error -> just(DataState.error(combinedStats.error))
                    }
                }
        }

    override val filterBottomSheet = EmptyStatisticsFilterBottomSheetViewModelImpl()
    override val filterSummary = EmptyStatisticsFilterSummaryViewModelImpl()
    override val sectionSelector: TabListViewModel = tabs {
        configureTabs(
            themeProvider = themeProvider,
            advancedStatisticsViewModel = this@AdvancedStatisticsViewModelImpl,
            tabs = this
        )
    }
    override val currentSection: StatsSectionViewModel =
        MutableStatsSectionViewModel().apply {
            elements = this@AdvancedStatisticsViewModelImpl.data
                .filterValue()
                .map { it.toTableViewModels(emptyViewModelFactory) }
        }

    override fun setSortOptions(
        columnIndex: Int,
        columnIdToColumnIndex: Map<String, Int>,
        tableIndex: Int
    ) {
        // An out-of-range table index is ignored. sortOptionsState has one entry per
        // configuration, so the same index is valid for both lists.
        statisticsTableResolvedConfigurations.getOrNull(tableIndex)?.let { tableConfig ->
            // A newly selected column starts from its default order, the same column toggles the order
            val isNewColumn = sortOptionsState.value[tableIndex].let {
                it is StatsSortOptions.Value && it.index != columnIndex
            }
            val sortOrder = if (
                sortOptionsState.value[tableIndex].let {
                    it is StatsSortOptions.NotSet || isNewColumn
                }
            ) {
                statsUseCase.getDefaultSortOrder(
                    columnIndex = columnIndex,
                    columnIdToColumnIndex = columnIdToColumnIndex,
                    statisticsTableResolvedConfiguration = tableConfig
                )
            } else {
                // Reached only for a Value on the same column, which then flips between ascending
                // and descending. Example: clicking column 3 twice gives default order, then the
                // reverse of it.
                if (sortOptionsState.value[tableIndex] is StatsSortOptions.Value) {
                    (sortOptionsState.value[tableIndex] as StatsSortOptions.Value).order.reverse()
                } else {
                    // Any other state leaves the sort options unchanged.
                    return
                }
            }

            // A new list is assigned instead of mutating in place so the StateFlow sees a
            // different value and emits it.
            sortOptionsState.value =
                sortOptionsState.value
                    .toMutableList()
                    .apply {
                        this[tableIndex] =
                            StatsSortOptions.Value(
                                index = columnIndex,
                                order = sortOrder
                            )
                    }
        }
    }

    override fun handleNewSelectedSection(
        index: Int,
        columnId: String?,
    ) {
        // Switching team resets every table to its default sort, since a sort chosen for one team
        // should not carry over to the other.
        currentSelectedSectionIndex.value = index
        sortOptionsState.value = defaultSortOptions
    }

    override fun navigateToDeepLink(deepLink: String) {
        statisticsListener.navigateToDeepLink(deepLink)
    }

    private fun getTeamStats(
        currentSelectedSectionIndex: Int,
        parsedEventStats: ParsedEventStats,
        isHomeTeamSecond: Boolean,
    ) = if (currentSelectedSectionIndex == 0) {
        when {
            isHomeTeamSecond -> parsedEventStats.awayTeamStats
            else -> parsedEventStats.homeTeamStats
        }
    } else {
        when {
            isHomeTeamSecond -> parsedEventStats.homeTeamStats
            else -> parsedEventStats.awayTeamStats
        }
    }

    private fun getTeam(
        currentSelectedSectionIndex: Int,
        parsedEventStats: ParsedEventStats,
        isHomeTeamSecond: Boolean
    ) = if (currentSelectedSectionIndex == 0) {
        when {
            isHomeTeamSecond -> parsedEventStats.awayTeam
            else -> parsedEventStats.homeTeam
        }
    } else {
        when {
            isHomeTeamSecond -> parsedEventStats.homeTeam
            else -> parsedEventStats.awayTeam
        }
    }

    private fun getTeamTotalStats(
        currentSelectedSectionIndex: Int,
        parsedEventTotalStats: ParsedEventTotalStats.Value,
        isHomeTeamSecond: Boolean,
    ) = if (currentSelectedSectionIndex == 0) {
        when {
            isHomeTeamSecond -> parsedEventTotalStats.awayCompetitorStats
            else -> parsedEventTotalStats.homeCompetitorStats
        }
    } else {
        when {
            isHomeTeamSecond -> parsedEventTotalStats.homeCompetitorStats
            else -> parsedEventTotalStats.awayCompetitorStats
        }
    }

    /**
     * Sorting runs on the background queue; the sorted tables are then matched back to their
     * metadata by position, so sortTables must return tables in the same order and count as
     * parsedTables.
     */
    private fun sortTablesPublisher(
        sortCompetitorId: String,
        statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
        parsedStatsWithMetadata: List<ParsedStatsWithMetadata>,
        sortOptions: List<StatsSortOptions>,
        totalStats: Statistics?,
        logoType: LogoType,
    ): Publisher<DataState<List<StatsTableViewData<StatsTableItemViewData>>, Throwable>> =
        statsUseCase.sortTables(
            parsedStatsList = parsedStatsWithMetadata.map { it.parsedStats },
            statisticsTableResolvedConfigurationList = statisticsTableResolvedConfigurations,
            sortOptionsList = sortOptions
        )
            .subscribeOn(backgroundDispatchQueue)
            .map { sortedTable ->
                when (sortedTable) {
                    is DataState.Data -> {
                        statsTableFactory.createStatsTableViewDataList(
                            params = StatsTableViewDataParams(
                                tableId = sortCompetitorId,
                                statisticsViewModelListener = this,
                                totalStats = totalStats,
                                sportType = sport,
                                logoType = logoType
                            ),
                            configurations =
                            pairConfigurationsWithStats(
                                statisticsTableResolvedConfigurations,
                                sortedTable.value.mapIndexed { index, statistics ->
                                    with(parsedStatsWithMetadata[index]) {
                                        ParsedStatsWithMetadata(
                                            metaData = metaData,
                                            parsedStats = statistics,
                                            extraStats = extraStats
                                        )
                                    }
                                }
                            ),
                            sortOptions = sortOptions
                        ).dataStateValue
                    }

                    is DataState.Pending -> DataState.pending()
                    is DataState.Error -> DataState.error(sortedTable.error)
                }
            }

    /**
     * Keeps the order of the configurations and drops any configuration whose id has no matching
     * stats; if several stats share an id only the first is used.
     */
    private fun pairConfigurationsWithStats(
        configurations: List<StatisticsTableResolvedConfiguration>,
        stats: List<ParsedStatsWithMetadata>
    ): List<ConfiguredParsedStatsWithMetadata> {
        return configurations.mapNotNull { config ->
            stats.find { statsElement -> config.statisticsTableConfiguration.id == statsElement.metaData.id }
                ?.let {
                    ConfiguredParsedStatsWithMetadata(
                        statisticsTableResolvedConfiguration = config,
                        parsedStatsWithMetadata = it
                    )
                }
        }
    }

    private fun List<StatsTableViewData<StatsTableItemViewData>>.toTableViewModels(
        viewModelFactory: EmptyViewModelFactory
    ): List<StatsTableViewModelImpl> {
        return this.map {
            StatsTableViewModelImpl(
                data = it,
                separatorVisible = false,
                emptyViewModelFactory = viewModelFactory
            )
        }
    }

    private fun configureTabs(
        themeProvider: ThemeProvider,
        advancedStatisticsViewModel: AdvancedStatisticsViewModelImpl,
        tabs: MutableTabListViewModel,
    ) {
        // Team buttons are rebuilt when the logo type changes or new event stats arrive; pending
        // and error states are filtered out, so the tabs keep their last list meanwhile.
        tabs.elements = themeProvider.defaultLogoType().asPublisher().switchMap { logoType ->
            advancedStatisticsViewModel.parsedEventStatsPublisher
                .filterValue()
                .map {
                    createTeamButtonList(
                        parsedEventStats = it,
                        logoType = logoType
                    )
                }
        }
    }

    private fun createTeamButtonList(
        parsedEventStats: ParsedEventStats, logoType: LogoType
    ): List<MutableTeamButtonListItemViewModel> {
        // Home team second (on the right)
        return if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
            // Button indexes 0 and 1 must match the section index mapping in getTeam, so index 0
            // is the left team in both branches.
            listOf(
                createTeamButton(
                    competitor = parsedEventStats.awayTeam.competitor,
                    index = 0,
                    logoType = logoType
                ),
                createTeamButton(
                    competitor = parsedEventStats.homeTeam.competitor,
                    index = 1,
                    logoType = logoType
                )
            )
        } else { // Home team first (on the left)
            listOf(
                createTeamButton(
                    competitor = parsedEventStats.homeTeam.competitor,
                    index = 0,
                    logoType = logoType
                ),
                createTeamButton(
                    competitor = parsedEventStats.awayTeam.competitor,
                    index = 1,
                    logoType = logoType
                )
            )
        }
    }

    private fun createTeamButton(
        competitor: Competitor,
        index: Int,
        logoType: LogoType
    ) =
        MutableTeamButtonListItemViewModel(
            genericTeamGameStatusUseCase.getTeamImageUrl(competitor, logoType = logoType),
            competitor.competitorId.toString()
        ).apply {
            configureTeamButton(
                index = index,
                competitor = competitor,
                teamListButton = this
            )
        }

    private fun AdvancedStatisticsViewModelImpl.configureTeamButton(
        index: Int,
        competitor: Competitor,
        teamListButton: MutableTeamButtonListItemViewModel
    ) {
        teamListButton.apply {
            // Each button is selected while the current section index equals its own index, so
            // exactly one of the two buttons is selected at a time.
            selected = currentSelectedSectionIndex
                .map { it == index }
                .asPublisher()
            // The label style follows the selection state, switching between the selected and
            // default tab text appearance.
            richText = selected.map { selected ->
                createTeamRichText(
                    competitor = competitor,
                    advancedStatisticsViewModel = this@AdvancedStatisticsViewModelImpl,
                    selected = selected
                )
            }
            imageAlignment = just(Alignment.LEFT)
            action = just(
                ViewModelAction {
                    // columnId is not used by this screen; tapping a tab only changes the section
                    // and resets sorting.
                    handleNewSelectedSection(
                        index = index,
                        columnId = null,
                    )
                }
            )
        }
    }

    private fun createTeamRichText(
        competitor: Competitor,
        advancedStatisticsViewModel: AdvancedStatisticsViewModelImpl,
        selected: Boolean
    ) = richText(
        text = competitor.localizedLocation.getTranslatedValue(advancedStatisticsViewModel.brand),
        textAppearance = if (selected) {
            ZenvaZoTextAppearanceResource.WIDGET_TAB_SELECTED
        } else {
            ZenvaZoTextAppearanceResource.WIDGET_TAB_DEFAULT
        }
    )
}
