package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.extensions.valueOfCustomKey
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.navigation.page.widget.AdWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.AdvancedBettingWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.AtBatWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.BettingRecordWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.BettingWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.BioWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ComparativeStatsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.DivisionStandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.FieldPerformanceWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.GameFlowChartWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.GameLogWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.LastGamesWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.LeaderboardStandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.LeadersWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.MatchUpsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.MostProfitableTeamsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.NewsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerActivityReportWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerAwardsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerCareerWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerGameLogWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerNewsReportWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerPropsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerScoutingReportWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerStatsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PodiumWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PreviousMatchupsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PreviousWinnersWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RaceLeadersWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RacingResultsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RacingStandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScheduleWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScoreByPeriodWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScoringSummaryWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonMatchUpsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonStatsPerPeriodWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ShotsChartWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SoccerCardsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SoccerSubstitutionsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StartingGridWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StartingLineupWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TeamLeadersWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TestWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TournamentOddsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TrackInfoWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.UnknownWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.WinProbabilityWidget
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.WidgetsState
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.WidgetsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsNavigationData
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.TableNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class WidgetsViewModelImpl(
    private val navigationData: WidgetsNavigationData,
    private val analyticsContext: MutablePublisher<AnalyticsContext>,
    widgetsUseCase: WidgetsUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
    errorUseCase: ErrorUseCase,
    private val listener: WidgetsListener,
    cancellableManager: CancellableManager,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    themeProvider: ThemeProvider,
    i18N: I18N,
) : MutableViewModel(),
    WidgetsViewModel,
    WidgetsListener by listener,
    WidgetsInternalListener,
    RefreshableDataViewModel<List<IWidgetViewModel>> {
    companion object {
        const val INITIAL_PAGE_INDEX_VALUE = 0
        const val INITIAL_TAB_VALUE = "0"

        private val singleWidgetTypes = setOf(
            "ScoringSummary",
            "GameLog",
            "PlayerGameLog",
            "RacingStandings",
            "LeaderboardStandings",
        )

        private fun MutableListViewModel<IWidgetViewModel>.bindWidgetElements(viewModel: WidgetsViewModelImpl) {
            elements = viewModel.data.filterValue()
        }

        private fun loadWidgetsData(
            widgetsUseCase: WidgetsUseCase,
            viewModel: WidgetsViewModelImpl,
            cancellableManager: CancellableManager,
            permission: Publisher<Boolean>,
            themeProvider: ThemeProvider,
        ): Publisher<DataState<List<IWidgetViewModel>, Throwable>> = widgetsUseCase
            .getWidgets(
                viewModel.navigationData,
                viewModel.widgetItems,
                viewModel.widgetsState,
                viewModel,
                viewModel,
                cancellableManager,
                permission,
                viewModel.deviceWidth,
                GameStatusNavigationData(
                    viewModel.navigationData.leagueDatacrunchId,
                    viewModel.navigationData.eventId,
                ),
                themeProvider,
            ).map { data -> data.dataStateValue }

        private fun createRetryableErrorViewModel(
            viewModel: WidgetsViewModelImpl,
            i18N: I18N,
            errorUseCase: ErrorUseCase,
        ) = MutableRetryableErrorViewModel(
            i18N.just(),
            errorUseCase,
            viewModel.data,
            ViewModelAction.none.just(),
            viewModel.analyticsUseCase,
            "widgets",
        )
    }

    override val loadingViewModel: LoadingViewModel by lazy {
        MutableLoadingViewModel(
            i18N[KWordTranslation.LOADING_TITLE].just(),
        ).apply {
            // The loading view is visible only while the data state is pending.
            hidden = data.map { dataState -> !dataState.isPending() }
        }
    }

    override val retryableError: MutableRetryableErrorViewModel<List<IWidgetViewModel>> by lazy {
        createRetryableErrorViewModel(
            viewModel = this,
            i18N = i18N,
            errorUseCase = errorUseCase,
        )
    }

    /**
     * This overload is a no-op here; navigation goes through the PlayerIdentifier overload.
     */
    override fun navigateToPlayerDetails(navigationData: PlayerDetailsNavigationData) = Unit

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        listener.navigateToPlayerDetails(playerIdentifier)
    }

    override fun navigateToStatisticsTable(tableNavigationData: TableNavigationData) = Unit

    /**
     * Widget ids are the widget's position in the navigation data as a string, so ids are unique
     * within a page but change if the widgets are reordered.
     */
    private val widgetItems = navigationData.widgets.mapIndexed { index, widget -> WidgetItem(index.toString(), widget) }
    private val invalidWidgetIds = Publishers.behaviorSubject(setOf<String>())
    /**
     * Starts at -1 until a real width is published, so consumers can tell that the width is still
     * unknown.
     */
    override val deviceWidth = Publishers.behaviorSubject(-1)

    // Default selected tabs:
    private val tabSelections = widgetItems
        .filter { widgetItem -> widgetItem.widget.hasTabs }
        .mapNotNull { widgetItem -> widgetItem.initialTabKey()?.let { widgetItem.id to it } }
        .toMap()
        .mapValues { (_, selectedTab) -> Publishers.behaviorSubject(selectedTab) }

    // Default selected pages:
    private val selectedPageIndexes = widgetItems
        .filter { widgetItem -> widgetItem.widget.hasPages }
        .associateBy({ widgetItem -> widgetItem.id }, { Publishers.behaviorSubject(INITIAL_PAGE_INDEX_VALUE) })

    /**
     * Period expansion state exists only for these three types and starts with no period in the
     * set.
     */
    private val expandedPeriods = widgetItems
        .filter { widgetItem -> widgetItem.widget.type in setOf("ScoringSummary", "GameLog", "PlayerNewsReport") }
        .associateBy({ widgetItem -> widgetItem.id }, { Publishers.behaviorSubject(setOf<String>()) })

    // Default selected picker items:
    private val pickerSelections = widgetItems
        .filter { widgetItem -> widgetItem.widget.type in setOf("SeasonStatsPerPeriod", "ShotsChart", "PlayerProps", "MostProfitableTeams", "FieldPerformance") }
        .mapNotNull { widgetItem -> widgetItem.defaultSelectionForWidget()?.let { widgetItem.id to it } }
        .toMap()
        .mapValues { (_, pickerSelections) -> Publishers.behaviorSubject(pickerSelections) }

    /**
     * The three win probability subjects are created without an initial value, so subscribers get
     * nothing until the first value is set.
     */
    private val winProbabilityStates = widgetItems
        .filter { widgetItem -> widgetItem.widget.type == "WinProbability" }
        .associateBy({ widgetItem -> widgetItem.id }, { Publishers.behaviorSubject<WinProbabilityGraphData.Point>() })

    private val winProbabilityOdds = widgetItems
        .filter { widgetItem -> widgetItem.widget.type == "WinProbability" }
        .associateBy({ widgetItem -> widgetItem.id }, { Publishers.behaviorSubject<Float>() })

    private val winProbabilitySelections = widgetItems
        .filter { widgetItem -> widgetItem.widget.type == "WinProbability" }
        .associateBy({ widgetItem -> widgetItem.id }, { Publishers.behaviorSubject<Boolean>() })

    private val shotsChartStates = widgetItems
        .filter { widgetItem -> widgetItem.widget.type == "ShotsChart" }
        .associateBy({ widgetItem -> widgetItem.id }, { Publishers.behaviorSubject<Int?>() })

    private val gameFlowStates = widgetItems
        .filter { widgetItem -> widgetItem.widget.type == "GameFlow" }
        .associateBy({ widgetItem -> widgetItem.id }, { Publishers.behaviorSubject<Int?>() })

    // Default selected sort options:
    private val sortOptionSelections = widgetItems
        .filter { widgetItem ->
            widgetItem.widget.type in
                setOf("PlayerCareer", "DivisionStandings", "PlayerGameLog", "RacingResults", "RacingStandings", "LeaderboardStandings")
        }
        .associateBy({ widgetItem -> widgetItem.id }, { Publishers.behaviorSubject<StatsSortOptions>(StatsSortOptions.NotSet) })

    private val widgetsState = WidgetsState(
        tabSelections,
        selectedPageIndexes,
        expandedPeriods,
        pickerSelections,
        sortOptionSelections,
        invalidWidgetIds,
        winProbabilityStates,
        winProbabilityOdds,
        winProbabilitySelections,
        shotsChartStates,
        gameFlowStates,
    )

    /**
     * The widget list is built lazily by RetryablePublisher so that it can be retried. It passes
     * this instance as both internal listener and widgets listener, and it reads widgetItems and
     * widgetsState, so those properties must be declared above this one or they would still be
     * null during construction.
     */
    override val data: IRetryablePublisher<DataState<List<IWidgetViewModel>, Throwable>> = RetryablePublisher {
        loadWidgetsData(
            widgetsUseCase = widgetsUseCase,
            viewModel = this,
            cancellableManager = cancellableManager,
            permission = onUserLocationPermissionRequested,
            themeProvider,
        )
    }

    /**
     * The list elements come only from successful data values; pending and error states leave the
     * elements as they were.
     */
    private val widgetsList: ListViewModel<IWidgetViewModel> = list { bindWidgetElements(viewModel = this@WidgetsViewModelImpl) }

    /**
     * Single widget rendering applies only when the page holds exactly one widget (0 + 1) and that
     * widget's type is listed in singleWidgetTypes; first() cannot throw because the size check
     * runs first.
     */
    override val singleWidgetRendering = navigationData.widgets.size == INITIAL_PAGE_INDEX_VALUE + 1 &&
        navigationData.widgets.first().type in singleWidgetTypes

    /**
     * The empty view is driven by whether the bound list has any element.
     */
    override val emptyView: EmptyViewModel = emptyViewModelFactory.createDefaultEmptyViewModel(
        widgetsList.elements.map { elements -> elements.any() },
    )

    override val widgets: ListViewModel<IWidgetViewModel> get() = widgetsList

    override fun onSelectedPageIndexChanged(widgetId: String, selectedPageIndex: Int) {
        selectedPageIndexes.getValue(widgetId).value = selectedPageIndex
    }

    override fun onSelectedTabChanged(widgetId: String, selectedTab: String) {
        // Selecting the tab that is already selected returns early, so the picker reset below does
        // not wipe the user's shots chart filters on a repeated tap. getValue throws if the widget
        // has no tab state, which happens when it has no tabs or its initial tab key resolved to
        // null.
        if (tabSelections.getValue(widgetId).value == selectedTab) {
            return
        }

        // When the tab changes on a widget whose picker holds all three shots chart keys, the
        // picker is reset to its defaults before the tab is published, so subscribers of the new
        // tab never see the old tab's player, play type or period filters.
        pickerSelections[widgetId]?.value
            ?.takeIf { it.containsKey("Players") && it.containsKey("PlayType") && it.containsKey("Periods") }
            ?.let { pickerSelections[widgetId]?.value = shotsChartDefaultSelectionForWidget() }

        tabSelections.getValue(widgetId).value = selectedTab
    }

    override fun onSelectedPickerItemChanged(widgetId: String, selectedPickerItem: Map<String, String>) {
        pickerSelections.getValue(widgetId).value = selectedPickerItem
    }

    override fun onSortOptionChanged(widgetId: String, sortOptions: StatsSortOptions) {
        sortOptionSelections.getValue(widgetId).value = sortOptions
    }

    override fun onBetSelectionChanged(selectedBetsData: Set<BetData>) {
        // The previous bets are read before setBettingSelection overwrites them, because the size
        // comparison below needs the earlier count.
        val previousBets = userPreferencesRepository.getUserBettingData().gameBettingSlips[navigationData.eventId]?.bets ?: setOf()
        userPreferencesRepository.setBettingSelection(
            navigationData.eventId,
            selectedBetsData,
            !configurationUseCase.isBetSlipEnabled,
        )
        userPreferencesRepository.setFanDuelBetSlipFABVisibility(true)
        analyticsContext.value?.let {
            // Analytics counts an addition only when the new selection is larger than the stored
            // one. Replacing one bet with another keeps the size equal and is not reported, and
            // nothing is reported while no analytics context has been published yet.
            if (selectedBetsData.size > previousBets.size) {
                analyticsUseCase.onBetSelectionAdded(it)
            }
        }
    }

    override fun clearBettingSelection() {
        userPreferencesRepository.clearBettingSelection()
    }

    /**
     * Delegates explicitly to RefreshableDataViewModel's refresh, which selects that
     * implementation among the inherited ones.
     */
    override fun refresh() {
        super<RefreshableDataViewModel>.refresh()
    }

    override fun onWidgetsInvalid(widgetIds: Set<String>) {
        // Re-publishing an equal set is skipped to avoid needless downstream emissions.
        if (invalidWidgetIds.value == widgetIds) return
        invalidWidgetIds.value = widgetIds
    }

    /**
     * Despite its name, this toggles the period: a period in the set is removed and a missing one
     * is added. It copies the set rather than mutating it, so the subject emits a new instance.
     */
    override fun onPeriodCollapsed(widgetId: String, period: String) {
        expandedPeriods.getValue(widgetId).let {
            it.value = it.value.orEmpty().toMutableSet().apply {
                if (contains(period)) remove(period) else add(period)
            }
        }
    }

    /**
     * Resolves a widget's initial tab key. Null means the widget gets no tab state; fixed-tab
     * widgets start at "0". The when covers every widget class so a new one fails to compile until
     * it is classified.
     */
    private fun WidgetItem<*>.initialTabKey() = when (widget) {
        is ScoreByPeriodWidget -> scoreByPeriodInitialTabKey()
        is SeasonStatsPerPeriodWidget -> seasonStatsInitialTabKey()
        is BettingWidget -> bettingInitialTabKey()
        is PreviousMatchupsWidget -> previousMatchupsInitialTabKey()
        is MostProfitableTeamsWidget -> mostProfitableInitialTabKey()
        is FieldPerformanceWidget -> fieldPerformanceInitialTabKey()
        is GameFlowChartWidget, is ShotsChartWidget, is AdvancedBettingWidget, is BettingRecordWidget, is StandingsWidget -> INITIAL_TAB_VALUE
        is AdWidget, is AtBatWidget, is ComparativeStatsWidget, is GameLogWidget, is LastGamesWidget, is MatchUpsWidget, is PlayerPropsWidget, is ScheduleWidget,
        is ScoringSummaryWidget, is SeasonMatchUpsWidget, is StartingLineupWidget, is TeamLeadersWidget, is WinProbabilityWidget,
        is BioWidget,
        is DivisionStandingsWidget,
        is LeaderboardStandingsWidget,
        is LeadersWidget,
        is NewsWidget,
        is PlayerActivityReportWidget,
        is PlayerAwardsWidget,
        is PlayerCareerWidget,
        is PlayerGameLogWidget,
        is PlayerNewsReportWidget,
        is PlayerStatsWidget,
        is PodiumWidget,
        is PreviousWinnersWidget,
        is RaceLeadersWidget,
        is RacingResultsWidget,
        is RacingStandingsWidget,
        is StartingGridWidget,
        is TestWidget,
        is TrackInfoWidget,
        is UnknownWidget,
        is PlayerScoutingReportWidget,
        is SoccerCardsWidget,
        is SoccerSubstitutionsWidget,
        is TournamentOddsWidget, -> null
    }

    private fun WidgetItem<*>.bettingInitialTabKey(): String? = (widget as? BettingWidget)?.tabs?.firstOrNull()?.key
    private fun fieldPerformanceInitialTabKey() = "1"

    private fun WidgetItem<*>.fieldPerformanceDefaultSelectionForWidget() = mapOf("FieldPerformance" to "1")
    /**
     * Falls back to "0" when the sport configuration has no tab or the first tab has no custom
     * key.
     */
    private fun mostProfitableInitialTabKey() =
        configurationUseCase.getMostProfitableTeamsSportConfiguration(valueOfCustomKey(navigationData.sportType, Sport.EMPTY))
            .tabs.firstOrNull()?.apiKey?.customKey.orDefault(INITIAL_TAB_VALUE)

    private fun WidgetItem<*>.mostProfitableDefaultSelectionForWidget() =
        configurationUseCase.getMostProfitableTeamsSportConfiguration(valueOfCustomKey(navigationData.sportType, Sport.EMPTY)).categories.firstOrNull()?.value?.let { category ->
            mapOf("MostProfitableTeams" to category)
        }

    private fun playerPropsDefaultSelectionForWidget() =
        configurationUseCase.getPlayerPropsSportConfiguration(valueOfCustomKey(navigationData.sportType, Sport.EMPTY)).categories.firstOrNull()?.value?.let { category ->
            mapOf("PlayerProps" to category)
        }
    private fun previousMatchupsInitialTabKey() = configurationUseCase.previousMatchupsWidgetConfiguration.initialTabKey
    private fun scoreByPeriodInitialTabKey() =
        configurationUseCase.getScoreByPeriodSportConfiguration(valueOfCustomKey(navigationData.sportType, Sport.EMPTY))
            .tabs.firstOrNull()?.key
    /**
     * Takes the period explicitly flagged default; null when none is flagged, leaving the widget
     * without tab state.
     */
    private fun seasonStatsInitialTabKey() = configurationUseCase.getSeasonStatsPerPeriodConfiguration(valueOfCustomKey(navigationData.sportType, Sport.EMPTY)).periods.find { it.default == true }?.value

    private fun seasonStatsDefaultSelectionForWidget() =
        configurationUseCase.getSeasonStatsPerPeriodConfiguration(valueOfCustomKey(navigationData.sportType, Sport.EMPTY)).stats.firstOrNull()?.value?.let { stat ->
            mapOf("SeasonStatsPerPeriod" to stat)
        }

    /**
     * "-1" is used for each shots chart filter; this exact key set is what onSelectedTabChanged
     * detects.
     */
    private fun shotsChartDefaultSelectionForWidget(): Map<String, String> = mapOf("Players" to "-1", "PlayType" to "-1", "Periods" to "-1")

    private fun WidgetItem<*>.defaultSelectionForWidget(): Map<String, String>? {
        return when (widget.type) {
            "PlayerProps" -> playerPropsDefaultSelectionForWidget()
            "SeasonStatsPerPeriod" -> seasonStatsDefaultSelectionForWidget()
            "ShotsChart" -> shotsChartDefaultSelectionForWidget()
            "MostProfitableTeams" -> mostProfitableDefaultSelectionForWidget()
            "FieldPerformance" -> fieldPerformanceDefaultSelectionForWidget()
            else -> null
        }
    }

    override fun handleNextPlaybackScreenAuthenticationError(
        nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen,
    ) {
        listener.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }

    /**
     * Only the widget analytics data is forwarded; videoAnalyticsData is not passed to the
     * listener.
     */
    override fun launchVideo(
        contentId: String,
        categories: List<String>,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?,
    ) {
        listener.launchVideo(contentId, categories, videoWidgetAnalyticsData)
    }
}
