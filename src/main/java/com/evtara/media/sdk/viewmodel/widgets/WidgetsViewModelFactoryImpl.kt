package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.extensions.valueOfCustomKey
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.Configuration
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
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.WinProbabilityWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.domain.CollectedWidgetsState
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.AtBatWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.BettingWidgetHeaderUseCase
import com.evtara.media.sdk.usecase.widgets.BettingWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.DivisionStandingsStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.GameFlowChartWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.LastGamesWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.LeaderboardStandingsStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.MatchUpsUseCase
import com.evtara.media.sdk.usecase.widgets.PlayerCareerStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.PlayerGameLogStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.PlayerNewsReportWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.PreviousWinnersStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.RaceLeadersWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.RacingResultsStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.RacingStandingsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ScheduleWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ScoreByPeriodWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.SeasonStatsPerPeriodWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ShotsChartWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.StandingsStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.StartingLineupWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.TeamLeadersWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.TrackInfoWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.advancedbetting.AdvancedBettingWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.bettingrecord.BettingRecordsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.fieldperformance.FieldPerformanceWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.mostprofitableteams.MostProfitableTeamsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.playerprops.PlayerPropsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.previousmatchups.PreviousMatchupsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.tournamentodds.TournamentOddsWidgetUseCase
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.widgets.ad.AdWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatsWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.FieldPerformanceViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGamesWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.MostProfitableTeamsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.MostProfitableTeamsViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportWidgetViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.PreviousMatchupsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.PreviousMatchupsViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.racingstanding.RacingStandingsWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleWidgetViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.scorebyperiod.ScoreByPeriodWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.startinglineup.StartingLineupViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.startinglineup.StartingLineupWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.DivisionStandingsStatsTableWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.LeaderboardStandingsStatsTableWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.PlayerCareerStatsTableWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.PlayerGameLogStatsTableWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.PreviousWinnersStatsTableWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.RacingResultsStatsTableWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.StandingsWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.test.TestWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityWidgetViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import org.koin.core.annotation.Single
import com.dralanor.trikot.streams.reactive.MutablePublisher
import org.reactivestreams.Publisher

@Single
class WidgetsViewModelFactoryImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand,
    private val scoreByPeriodWidgetUseCase: ScoreByPeriodWidgetUseCase,
    private val i18N: I18N,
    private val bioInfoWidgetUseCase: BioInfoWidgetUseCase,
    private val scoringSummaryWidgetUseCase: ScoringSummaryWidgetUseCase,
    private val comparativeStatsWidgetUseCase: ComparativeStatsWidgetUseCase,
    private val comparativeStatsViewModelFactory: ComparativeStatsViewModelFactory,
    private val teamLeadersWidgetUseCase: TeamLeadersWidgetUseCase,
    private val teamLeadersViewModelFactory: TeamLeadersViewModelFactory,
    private val seasonMatchUpsViewModelFactory: SeasonMatchUpsViewModelFactory,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val seasonStatsPerPeriodViewModelFactory: SeasonStatsPerPeriodViewModelFactory,
    private val seasonStatsPerPeriodWidgetUseCase: SeasonStatsPerPeriodWidgetUseCase,
    private val lastGamesWidgetUseCase: LastGamesWidgetUseCase,
    private val substitutionsWidgetUseCase: SubstitutionsWidgetUseCase,
    private val soccerCardsWidgetUseCase: SoccerCardsWidgetUseCase,
    private val atBatWidgetUseCase: AtBatWidgetUseCase,
    private val startingLineupWidgetUseCase: StartingLineupWidgetUseCase,
    private val startingLineupViewModelFactory: StartingLineupViewModelFactory,
    private val winProbabilityViewModelFactory: WinProbabilityViewModelFactory,
    private val bettingWidgetUseCase: BettingWidgetUseCase,
    private val bettingWidgetHeaderUseCase: BettingWidgetHeaderUseCase,
    private val bettingViewModelFactory: BettingViewModelFactory,
    private val advancedBettingWidgetUseCase: AdvancedBettingWidgetUseCase,
    private val bettingRecordsWidgetUseCase: BettingRecordsWidgetUseCase,
    private val advancedBettingViewModelFactory: AdvancedBettingViewModelFactory,
    private val bettingRecordsViewModelFactory: BettingRecordsViewModelFactory,
    private val matchUpsViewModelFactory: MatchUpsViewModelFactory,
    private val matchUpsUseCase: MatchUpsUseCase,
    private val scheduleWidgetUseCase: ScheduleWidgetUseCase,
    private val scheduleWidgetViewModelFactory: ScheduleWidgetViewModelFactory,
    private val playerActivityReportWidgetUseCase: PlayerActivityReportWidgetUseCase,
    private val playerAwardsUseCase: PlayerAwardsWidgetUseCase,
    private val playerStatsWidgetUseCase: PlayerStatsWidgetUseCase,
    private val playerNewsReportUseCase: PlayerNewsReportWidgetUseCase,
    private val playerNewsReportWidgetViewModelFactory: PlayerNewsReportWidgetViewModelFactory,
    private val playerScoutingReportWidgetUseCase: PlayerScoutingReportWidgetUseCase,
    private val playerGameLogStatsTableWidgetUseCase: PlayerGameLogStatsTableWidgetUseCase,
    private val playerCareerStatsTableWidgetUseCase: PlayerCareerStatsTableWidgetUseCase,
    private val statsUseCase: StatsUseCase,
    private val statsTableViewModelFactory: StatsTableViewModelFactory,
    private val divisionStandingsStatsTableWidgetUseCase: DivisionStandingsStatsTableWidgetUseCase,
    private val leaderboardStandingsStatsTableWidgetUseCase: LeaderboardStandingsStatsTableWidgetUseCase,
    private val statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
    private val leadersWidgetUseCase: LeadersWidgetUseCase,
    private val podiumWidgetUseCase: PodiumWidgetUseCase,
    private val previousWinnersWidgetUseCase: PreviousWinnersStatsTableWidgetUseCase,
    private val startingGridUseCase: StartingGridWidgetUseCase,
    private val newsWidgetUseCase: NewsWidgetUseCase,
    private val racingResultsStatsTableWidgetUseCase: RacingResultsStatsTableWidgetUseCase,
    private val raceLeadersViewModelFactory: RaceLeadersViewModelFactory,
    private val raceLeadersWidgetUseCase: RaceLeadersWidgetUseCase,
    private val emptyViewModelFactory: EmptyViewModelFactory,
    private val trackInfoWidgetUseCase: TrackInfoWidgetUseCase,
    private val trackInfoViewModelFactory: TrackInfoViewModelFactory,
    private val racingStandingsWidgetUseCase: RacingStandingsWidgetUseCase,
    private val shotsChartWidgetUseCase: ShotsChartWidgetUseCase,
    private val gameFlowChartWidgetUseCase: GameFlowChartWidgetUseCase,
    private val playerPropsWidgetUseCase: PlayerPropsWidgetUseCase,
    private val playerPropsViewModelFactory: PlayerPropsViewModelFactory,
    private val notablePlayFactory: NotablePlayViewModelFactory,
    private val previousMatchUpsUseCase: PreviousMatchupsWidgetUseCase,
    private val previousMatchUpsViewModelFactory: PreviousMatchupsViewModelFactory,
    private val mostProfitableTeamsWidgetUseCase: MostProfitableTeamsWidgetUseCase,
    private val mostProfitableTeamsWidgetFactory: MostProfitableTeamsViewModelFactory,
    private val tournamentOddsWidgetUseCase: TournamentOddsWidgetUseCase,
    private val tournamentOddsWidgetFactory: TournamentOddsViewModelFactory,
    private val fieldPerformanceWidgetUseCase: FieldPerformanceWidgetUseCase,
    private val standingsStatsTableWidgetUseCase: StandingsStatsTableWidgetUseCase,
    private val userPreferencesUseCase: UserPreferencesUseCase
) : WidgetsViewModelFactory {
    // This builds the shared parameters that every widget view model gets, except the ad widget.
    // Only invalidWidgetIds is passed on from the collected state; the rest of that state is read
    // directly in each branch. i18n comes from the factory that is passed in, which is always this
    // one.
    @Suppress("UNCHECKED_CAST")
    private fun createWidgetParams(
        dataState: DataState<Any?, Throwable>,
        widgetContentPublisher: RetryablePublisher<DataState<Any?, Throwable>>,
        widgetItem: WidgetItem<Widget>,
        widgetsState: CollectedWidgetsState,
        widgetsViewModelFactory: WidgetsViewModelFactoryImpl,
        widgetsListener: WidgetsListener,
        deviceWidth: Int,
        visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
        logoType: LogoType
    ) = WidgetParams(
        dataState = dataState,
        retryablePublisher = widgetContentPublisher as RetryablePublisher<DataState<Any, Throwable>>,
        widgetItem = widgetItem,
        invalidWidgetIds = widgetsState.invalidWidgetIds,
        i18N = widgetsViewModelFactory.i18N,
        widgetsViewModelFactory = widgetsViewModelFactory,
        widgetsListener = widgetsListener,
        deviceWidth = deviceWidth,
        visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
        logoType = logoType
    ) as WidgetParams<Nothing, Nothing>

    // This is false when there is no current configuration, when no league matches the id, or when
    // the league does not set the flag. So the next-gen API is used only when the configuration
    // asks for it.
    private fun isUsingNextGenSportsApi(widgetsNavigationData: WidgetsNavigationData): Boolean {
        return configurationUseCase.currentConfiguration
            ?.getLeagueByDatacrunchId(widgetsNavigationData.leagueDatacrunchId)?.useNextGenSportsApi ?: false
    }

    override fun createHeader(
        header: Widget.Header?,
        title: String?,
        parameters: Map<String, String>?,
        isPending: Boolean,
        widgetsListener: WidgetsListener,
        widgetHeaderListener: WidgetHeaderListener?
    ): WidgetHeaderViewModel {
        return WidgetHeaderViewModelImpl(header, title, parameters, isPending, widgetsListener, widgetHeaderListener)
    }

    override fun createTabs(
        tabs: List<WidgetTabsViewModel.Tab>,
        selectedTab: String?,
        widgetItem: WidgetItem<Widget>,
        listener: WidgetsInternalListener,
        forceHidden: Boolean
    ): WidgetTabsViewModel {
        return WidgetTabsViewModelImpl(tabs, selectedTab, widgetItem, listener, forceHidden)
    }

    @Suppress("LongMethod", "ComplexMethod", "LongParameterList")
    override fun createWidget(
        dataState: DataState<Any?, Throwable>,
        retryablePublisher: RetryablePublisher<DataState<Any?, Throwable>>,
        widgetItem: WidgetItem<Widget>,
        widgetsNavigationData: WidgetsNavigationData,
        gameStatusNavigationData: GameStatusNavigationData,
        widgetsState: CollectedWidgetsState,
        listener: WidgetsListener,
        internalListener: WidgetsInternalListener,
        cancellableManager: CancellableManager,
        configuration: Configuration,
        deviceWidth: Int,
        onUserLocationPermissionRequested: Publisher<Boolean?>,
        visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
        logoType: LogoType
    ): IWidgetViewModel = when (val widget = widgetItem.widget) {
        is TestWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            TestWidgetViewModelImpl(widgetParams)
        }
        is ScoreByPeriodWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ScoreByPeriodWidgetViewModelImpl(
                widgetParams,
                configurationUseCase,
                brand,
                valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                gameStatusNavigationData.leagueDatacrunchId,
                widgetsState.selectedTabs[widgetItem.id] as String?,
                scoreByPeriodWidgetUseCase,
                emptyViewModelFactory,
                internalListener
            )
        }
        is ScoringSummaryWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // getValue throws NoSuchElementException when the widget id is absent. So
            // collectedPeriods in CollectedWidgetsState must already hold an entry for every
            // scoring-summary and game-log widget id before createWidget is called.
            ScoringSummaryWidgetViewModelImpl(
                params = widgetParams,
                collapsedPeriods = widgetsState.collapsedPeriods.getValue(widgetItem.id),
                scoringSummaryWidgetUseCase = scoringSummaryWidgetUseCase,
                internalListener = internalListener,
                cancellableManager = cancellableManager,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested as Publisher<Boolean>,
                type = ScoringSummaryWidgetViewModel.Type.SCORING_SUMMARY,
                gameStatusNavigationData = gameStatusNavigationData
            )
        }
        is GameLogWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // This branch reuses the scoring-summary view model and use case. Only the type
            // GAME_LOG separates it from the ScoringSummaryWidget branch, so changes to either
            // view model reach both widget kinds.
            ScoringSummaryWidgetViewModelImpl(
                params = widgetParams,
                collapsedPeriods = widgetsState.collapsedPeriods.getValue(widgetItem.id),
                scoringSummaryWidgetUseCase = scoringSummaryWidgetUseCase,
                internalListener = internalListener,
                cancellableManager = cancellableManager,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested as Publisher<Boolean>,
                type = ScoringSummaryWidgetViewModel.Type.GAME_LOG,
                gameStatusNavigationData = gameStatusNavigationData
            )
        }
        is ComparativeStatsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ComparativeStatsWidgetViewModelImpl(
                params = widgetParams,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                comparativeStatsWidgetUseCase = comparativeStatsWidgetUseCase,
                comparativeStatsViewModelFactory = comparativeStatsViewModelFactory,
                listener = listener
            )
        }
        is TeamLeadersWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            TeamLeadersWidgetViewModelImpl(
                params = widgetParams,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                configurationUseCase = configurationUseCase,
                teamLeadersWidgetUseCase = teamLeadersWidgetUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                teamLeadersViewModelFactory = teamLeadersViewModelFactory
            )
        }
        is SeasonMatchUpsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            SeasonMatchUpsWidgetViewModelImpl(
                params = widgetParams,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                seasonMatchUpsViewModelFactory = seasonMatchUpsViewModelFactory,
                eventId = gameStatusNavigationData.eventId
            )
        }
        is SeasonStatsPerPeriodWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // Both lookups use plain, unchecked casts that allow null. A missing id gives null,
            // but a stored value of another type throws ClassCastException for the tab, or fails
            // later for the map.
            SeasonStatsPerPeriodWidgetViewModelImpl(
                params = widgetParams,
                configurationUseCase = configurationUseCase,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                genericTeamGameStatusUseCase = genericTeamGameStatusUseCase,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as String?,
                selectedPickerItem = widgetsState.selectedPickerItems[widgetItem.id] as Map<String, String>?,
                seasonStatsPerPeriodViewModelFactory = seasonStatsPerPeriodViewModelFactory,
                seasonStatsPerPeriodWidgetUseCase = seasonStatsPerPeriodWidgetUseCase,
                internalListener = internalListener
            )
        }
        is LastGamesWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            LastGamesWidgetViewModelImpl(
                params = widgetParams,
                lastGamesWidgetUseCase = lastGamesWidgetUseCase,
                configurationUseCase = configurationUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId
            )
        }
        is AtBatWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            AtBatWidgetViewModelImpl(
                params = widgetParams,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                atBatWidgetUseCase = atBatWidgetUseCase
            )
        }
        is SoccerSubstitutionsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // List-style widgets take the league id from widgetsNavigationData, while most other
            // branches take it from gameStatusNavigationData. A change to either source affects
            // these two groups differently.
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.SOCCER_SUBSTITUTIONS,
                params = widgetParams,
                listWidgetUseCase = substitutionsWidgetUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is SoccerCardsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.SOCCER_CARDS,
                params = widgetParams,
                listWidgetUseCase = soccerCardsWidgetUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is StartingLineupWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            StartingLineupWidgetViewModelImpl(
                params = widgetParams,
                startingLineupWidgetUseCase = startingLineupWidgetUseCase,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                startingLineupViewModelFactory = startingLineupViewModelFactory,
                genericTeamGameStatusUseCase = genericTeamGameStatusUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId
            )
        }
        is WinProbabilityWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // Each of the three win-probability maps is read with getValue, which throws if the
            // widget id is missing. The widgets state must fill all three maps for the id before
            // this branch runs.
            WinProbabilityWidgetViewModelImpl(
                params = widgetParams,
                winProbabilityViewModelFactory = winProbabilityViewModelFactory,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested as Publisher<Boolean>,
                cancellableManager = cancellableManager,
                selectedPlay = widgetsState.winProbabilitySelectedPoints.getValue(widgetItem.id),
                cursorPosition = widgetsState.winProbabilityCursorPositions.getValue(widgetItem.id),
                isDraggingCursor = widgetsState.winProbabilityIsDraggingCursors.getValue(widgetItem.id),
                gameStatusNavigationData = gameStatusNavigationData
            )
        }
        is BettingWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // A plain cast to String? is used, so a stored tab value that is not a String throws
            // here. A missing one gives null.
            BettingWidgetViewModelImpl(
                params = widgetParams,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as String?,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                internalListener = internalListener,
                bettingViewModelFactory = bettingViewModelFactory,
                bettingWidgetUseCase = bettingWidgetUseCase,
                bettingWidgetHeaderUseCase = bettingWidgetHeaderUseCase,
                configurationUseCase = configurationUseCase
            )
        }
        is AdvancedBettingWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // Both stateIn calls take a new main scope tied to cancellableManager, so the bets and
            // userBettingData flows stop when that manager is cancelled. SharingStarted.Lazily
            // starts each upstream on its first collector and keeps it running until that cancel.
            // Until then, readers get the initial value built from the current userBettingData
            // snapshot.
            AdvancedBettingWidgetViewModelImpl(
                params = widgetParams,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as String?,
                selectedBetIds = userPreferencesUseCase.getUserBettingDataFlow()
                    .map { it.gameBettingSlips[widgetsNavigationData.eventId]?.bets ?: emptySet() }
                    .stateIn(
                        createMainScope(cancellableManager),
                        SharingStarted.Lazily,
                        (userPreferencesUseCase.getUserBettingData().gameBettingSlips[widgetsNavigationData.eventId] as? UserBettingData.GameBettingSlip)?.bets
                            ?: emptySet()
                    ),
                advancedBettingViewModelFactory = advancedBettingViewModelFactory,
                advancedBettingWidgetUseCase = advancedBettingWidgetUseCase,
                configurationUseCase = configurationUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                internalListener = internalListener,
                userBettingData = userPreferencesUseCase.getUserBettingDataFlow().stateIn(
                    createMainScope(cancellableManager),
                    SharingStarted.Lazily,
                    userPreferencesUseCase.getUserBettingData()
                ),
                cancellableManager = cancellableManager
            )
        }
        is BettingRecordWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            BettingRecordWidgetViewModelImpl(
                params = widgetParams,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as String?,
                bettingRecordsViewModelFactory = bettingRecordsViewModelFactory,
                bettingRecordsWidgetUseCase = bettingRecordsWidgetUseCase,
                configurationUseCase = configurationUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                internalListener = internalListener,
                cancellableManager = cancellableManager
            )
        }
        is PreviousMatchupsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )

            // When the stored tab is missing or not a String, the safe cast yields null and the
            // tab falls back to the literal "INIT_TAB_ID". The page index likewise falls back to
            // 0, so a first display never needs saved state.
            PreviousMatchupsViewModelImpl(
                params = widgetParams,
                configuration = configurationUseCase.previousMatchupsWidgetConfiguration,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as? String
                    ?: "INIT_TAB_ID",
                selectedPageIndex = widgetsState.selectedPageIndex[widgetItem.id] as Int? ?: 0,
                previousMatchupsUseCase = previousMatchUpsUseCase,
                previousMatchupsViewModelFactory = previousMatchUpsViewModelFactory,
                internalListener = internalListener,
                configurationUseCase = configurationUseCase,
                cancellableManager = cancellableManager
            )
        }
        is BioWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.BIO,
                params = widgetParams,
                listWidgetUseCase = bioInfoWidgetUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is AdWidget -> {
            // AdWidget is the only branch that builds no WidgetParams. It gets neither the content
            // publisher nor the data state; it is built only from the advertisement configuration,
            // the navigation data and the device width.
            AdWidgetViewModelImpl(
                advertisementConfiguration = configuration.advertisement,
                widgetItem = widgetItem as WidgetItem<AdWidget>,
                widgetsNavigationData = widgetsNavigationData,
                deviceWidth = deviceWidth,
                i18N = i18N
            )
        }
        is MatchUpsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            MatchUpsViewModelImpl(
                params = widgetParams,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                matchUpsUseCase = matchUpsUseCase,
                matchUpsViewModelFactory = matchUpsViewModelFactory,
                leagueDataCrunchId = gameStatusNavigationData.leagueDatacrunchId
            )
        }
        is ScheduleWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ScheduleWidgetViewModelImpl(
                params = widgetParams,
                scheduleWidgetUseCase = scheduleWidgetUseCase,
                scheduleWidgetViewModelFactory = scheduleWidgetViewModelFactory,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                competitorId = widgetsNavigationData.competitorId
            )
        }
        is PlayerActivityReportWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.PLAYER_ACTIVITY_REPORT,
                params = widgetParams,
                listWidgetUseCase = playerActivityReportWidgetUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is PlayerStatsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.PLAYER_STATS,
                params = widgetParams,
                listWidgetUseCase = playerStatsWidgetUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is PlayerAwardsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.PLAYER_AWARDS,
                params = widgetParams,
                listWidgetUseCase = playerAwardsUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is PlayerNewsReportWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            PlayerNewsReportWidgetViewModelImpl(
                params = widgetParams,
                toggledSections = widgetsState.collapsedPeriods.getValue(widgetItem.id),
                playerNewsReportWidgetUseCase = playerNewsReportUseCase,
                playerNewsReportWidgetViewModelFactory = playerNewsReportWidgetViewModelFactory,
                internalListener = internalListener
            )
        }
        is PlayerScoutingReportWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.PLAYER_SCOUTING_REPORT,
                params = widgetParams,
                listWidgetUseCase = playerScoutingReportWidgetUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is PlayerCareerWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // getValue on selectedSortOptions requires a sort entry for this widget id, or it
            // throws. The same rule applies to the division standings, player game log, racing
            // results and racing standings branches.
            PlayerCareerStatsTableWidgetViewModelImpl(
                type = WidgetViewModelType.PLAYER_CAREER,
                params = widgetParams,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                statsTableWidgetUseCase = playerCareerStatsTableWidgetUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                internalListener = internalListener,
                statsUseCase = statsUseCase,
                configurationUseCase = configurationUseCase,
                statsTableViewModelFactory = statsTableViewModelFactory,
                sortOptions = widgetsState.selectedSortOptions.getValue(widgetItem.id),
                statisticsTableConfigurationUseCase = statisticsTableConfigurationUseCase,
                isNextGen = isUsingNextGenSportsApi(widgetsNavigationData)
            )
        }
        is DivisionStandingsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            DivisionStandingsStatsTableWidgetViewModelImpl(
                type = WidgetViewModelType.DIVISION_STANDINGS,
                params = widgetParams,
                internalListener = internalListener,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                statsTableWidgetUseCase = divisionStandingsStatsTableWidgetUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                configurationUseCase = configurationUseCase,
                statsTableViewModelFactory = statsTableViewModelFactory,
                sortOptions = widgetsState.selectedSortOptions.getValue(widgetItem.id),
                brand = brand,
                statisticsTableConfigurationUseCase = statisticsTableConfigurationUseCase
            )
        }
        is LeaderboardStandingsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            LeaderboardStandingsStatsTableWidgetViewModelImpl(
                params = widgetParams,
                internalListener = internalListener,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                statsTableWidgetUseCase = leaderboardStandingsStatsTableWidgetUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                statsTableViewModelFactory = statsTableViewModelFactory,
                statisticsTableConfigurationUseCase = statisticsTableConfigurationUseCase
            )
        }
        is PlayerGameLogWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            PlayerGameLogStatsTableWidgetViewModelImpl(
                type = WidgetViewModelType.PLAYER_GAME_LOG,
                params = widgetParams,
                internalListener = internalListener,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                statsTableWidgetUseCase = playerGameLogStatsTableWidgetUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                configurationUseCase = configurationUseCase,
                statsTableViewModelFactory = statsTableViewModelFactory,
                sortOptions = widgetsState.selectedSortOptions.getValue(widgetItem.id),
                statisticsTableConfigurationUseCase = statisticsTableConfigurationUseCase,
                isNextGen = isUsingNextGenSportsApi(widgetsNavigationData)
            )
        }
        is LeadersWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.LEADERS,
                params = widgetParams,
                listWidgetUseCase = leadersWidgetUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is PodiumWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.PODIUM,
                params = widgetParams,
                listWidgetUseCase = podiumWidgetUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is PreviousWinnersWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            PreviousWinnersStatsTableWidgetViewModelImpl(
                type = WidgetViewModelType.PREVIOUS_WINNERS,
                params = widgetParams,
                internalListener = internalListener,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                statsTableWidgetUseCase = previousWinnersWidgetUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                configurationUseCase = configurationUseCase,
                statsTableViewModelFactory = statsTableViewModelFactory,
                statisticsTableConfigurationUseCase = statisticsTableConfigurationUseCase
            )
        }
        is RaceLeadersWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            RaceLeadersViewModelImpl(
                params = widgetParams,
                raceLeadersWidgetUseCase = raceLeadersWidgetUseCase,
                raceLeadersViewModelFactory = raceLeadersViewModelFactory,
                logoType = logoType
            )
        }
        is RacingResultsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            RacingResultsStatsTableWidgetViewModelImpl(
                type = WidgetViewModelType.RACING_RESULTS,
                params = widgetParams,
                internalListener = internalListener,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                statsTableWidgetUseCase = racingResultsStatsTableWidgetUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                configurationUseCase = configurationUseCase,
                statsTableViewModelFactory = statsTableViewModelFactory,
                sortOptions = widgetsState.selectedSortOptions.getValue(widgetItem.id),
                statisticsTableConfigurationUseCase = statisticsTableConfigurationUseCase
            )
        }
        is StartingGridWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.STARTING_GRID,
                params = widgetParams,
                listWidgetUseCase = startingGridUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is NewsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            ListWidgetViewModelImpl(
                type = WidgetViewModelType.NEWS,
                params = widgetParams,
                listWidgetUseCase = newsWidgetUseCase,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                listener = listener,
                eventId = widgetsNavigationData.eventId
            )
        }
        is TrackInfoWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            TrackInfoWidgetViewModelImpl(
                params = widgetParams,
                trackInfoWidgetUseCase = trackInfoWidgetUseCase,
                trackInfoViewModelFactory = trackInfoViewModelFactory
            )
        }
        is RacingStandingsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            RacingStandingsWidgetViewModelImpl(
                widgetParams = widgetParams,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                racingStandingsWidgetUseCase = racingStandingsWidgetUseCase,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as String?,
                sortOptions = widgetsState.selectedSortOptions.getValue(widgetItem.id),
                internalListener = internalListener,
                statsUseCase = statsUseCase,
                emptyViewModelFactory = emptyViewModelFactory
            )
        }
        is ShotsChartWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // getValue requires that shotsChartSelectedPlayIds already holds a publisher for this
            // widget id. The picker map cast is unchecked, so a stored value of another map type
            // fails only when it is read.
            ShotsChartWidgetViewModelImpl(
                params = widgetParams,
                configuration = configuration,
                notablePlayViewModelFactory = notablePlayFactory,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested as Publisher<Boolean>,
                cancellableManager = cancellableManager,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                brand = brand,
                selectedPlay = widgetsState.shotsChartSelectedPlayIds.getValue(widgetItem.id) as MutablePublisher<Int>,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as String?,
                selectedPickerItems = widgetsState.selectedPickerItems[widgetItem.id] as Map<String, String>?,
                internalListener = internalListener,
                useCase = shotsChartWidgetUseCase,
                listener = listener
            )
        }
        is GameFlowChartWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // getValue requires a gameFlowChartSelectedPlayIds entry for this widget id, or it
            // throws.
            GameFlowChartWidgetViewModelImpl(
                params = widgetParams,
                cancellableManager = cancellableManager,
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                brand = brand,
                selectedPlay = widgetsState.gameFlowChartSelectedPlayIds.getValue(widgetItem.id) as MutablePublisher<Int>,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as String?,
                internalListener = internalListener,
                useCase = gameFlowChartWidgetUseCase,
                notablePlayFactory = notablePlayFactory,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested as Publisher<Boolean>
            )
        }
        is PlayerPropsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )
            // The page index lookup has no cast, unlike the MostProfitableTeams and TournamentOdds
            // branches, so the flow's element type comes from selectedPageIndex's declared value
            // type. A missing entry starts the flow at page 0.
            PlayerPropsWidgetViewModelImpl(
                params = widgetParams,
                selectedPickerItem = widgetsState.selectedPickerItems[widgetItem.id] as Map<String, String>?,
                selectedPageIndex = MutableStateFlow(
                    widgetsState.selectedPageIndex[widgetItem.id] ?: 0
                ),
                selectedBetIds = userPreferencesUseCase.getUserBettingDataFlow()
                    .map { it.gameBettingSlips[widgetsNavigationData.eventId]?.bets ?: emptySet() }
                    .stateIn(
                        createMainScope(cancellableManager),
                        SharingStarted.Lazily,
                        (userPreferencesUseCase.getUserBettingData().gameBettingSlips[widgetsNavigationData.eventId] as? UserBettingData.GameBettingSlip)?.bets
                            ?: emptySet()
                    ),
                playerPropsViewModelFactory = playerPropsViewModelFactory,
                playerPropsWidgetUseCase = playerPropsWidgetUseCase,
                configurationUseCase = configurationUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                internalListener = internalListener,
                cancellableManager = cancellableManager
            )
        }
        is MostProfitableTeamsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )

            // Safe casts with defaults are used here: no tab, or a tab that is not a String, gives
            // null, and no page index, or one that is not an Int, gives page 0.
            MostProfitableTeamsViewModelImpl(
                params = widgetParams,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as? String,
                selectedPickerItem = widgetsState.selectedPickerItems[widgetItem.id] as Map<String, String>?,
                mostProfitableTeamsViewModelFactory = mostProfitableTeamsWidgetFactory,
                mostProfitableTeamsWidgetUseCase = mostProfitableTeamsWidgetUseCase,
                configurationUseCase = configurationUseCase,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                internalListener = internalListener,
                cancellableManager = cancellableManager,
                selectedPageIndex = widgetsState.selectedPageIndex[widgetItem.id] as? Int ?: 0
            )
        }

        is TournamentOddsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )

            // When no selected page index is stored, or it is not an Int, the page index falls
            // back to 0. The bets flow follows the same per-event rule as in the betting branches:
            // the event's slip bets, or an empty set.
            TournamentOddsWidgetViewModelImpl(
                params = widgetParams,
                selectedPageIndex = widgetsState.selectedPageIndex[widgetItem.id] as? Int ?: 0,
                selectedBetIds = userPreferencesUseCase.getUserBettingDataFlow()
                    .map { it.gameBettingSlips[widgetsNavigationData.eventId]?.bets ?: emptySet() }
                    .stateIn(
                        createMainScope(cancellableManager),
                        SharingStarted.Lazily,
                        (userPreferencesUseCase.getUserBettingData().gameBettingSlips[widgetsNavigationData.eventId] as? UserBettingData.GameBettingSlip)?.bets
                            ?: emptySet()
                    ),
                tournamentOddsWidgetUseCase = tournamentOddsWidgetUseCase,
                tournamentOddsViewModelFactory = tournamentOddsWidgetFactory,
                internalListener = internalListener,
                configurationUseCase = configurationUseCase,
                cancellableManager = cancellableManager
            )
        }

        is FieldPerformanceWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )

            FieldPerformanceViewModelImpl(
                params = widgetParams,
                selectedTab = widgetsState.selectedTabs[widgetItem.id] as? String,
                selectedPickerItem = widgetsState.selectedPickerItems[widgetItem.id] as Map<String, String>?,
                internalListener = internalListener,
                cancellableManager = cancellableManager,
                fieldPerformanceWidgetUseCase = fieldPerformanceWidgetUseCase
            )
        }

        is StandingsWidget -> {
            val widgetParams = createWidgetParams(
                dataState = dataState,
                widgetContentPublisher = retryablePublisher,
                widgetItem = widgetItem,
                widgetsState = widgetsState,
                widgetsViewModelFactory = this,
                widgetsListener = listener,
                deviceWidth = deviceWidth,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                logoType = logoType
            )

            // toIntOrNull turns a missing or non-numeric tab id into 0, the first tab. For
            // example, "2" gives tab index 2, and "abc" or null gives 0.
            StandingsWidgetViewModelImpl(
                params = widgetParams,
                statsTableWidgetUseCase = standingsStatsTableWidgetUseCase,
                internalListener = internalListener,
                sportType = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
                leagueDatacrunchId = widgetsNavigationData.leagueDatacrunchId,
                // The selected tab id holds the tab index as text
                selectedTabIndex = widgetsState.selectedTabs[widgetItem.id]?.toIntOrNull() ?: 0,
                statsTableViewModelFactory = statsTableViewModelFactory,
                statisticsTableConfigurationUseCase = statisticsTableConfigurationUseCase
            )
        }

        is UnknownWidget -> {
            // UnknownWidget has no view model, so reaching it throws IllegalArgumentException with
            // the raw type, and the whole createWidget call fails instead of skipping that widget.
            // Callers that do not want a crash must filter unknown widgets out before they get
            // here.
            throw IllegalArgumentException("Unsupported widget type: ${widgetItem.widget.type}")
        }
    }
}
