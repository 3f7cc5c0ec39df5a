package com.evtara.media.sdk.factories

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.model.dapi.NewsModelSponsor
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCase
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderData
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.usecase.viewdata.IapPlanSelectionFooterViewData
import com.evtara.media.sdk.usecase.viewdata.ImmersiveARHeaderViewData
import com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.TeamDetailsNavigationData
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesListener
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.GameStatusListener
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.evtara.media.sdk.viewmodel.home.HomeFeedEmptyViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModel
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeAnalyticsListener
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeHeaderViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ChangePlanHeaderViewData
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionFooterViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionListener
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModel
import com.evtara.media.sdk.viewmodel.leagues.EmptySearchListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.FavouritesDividerListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.FavouritesHeaderListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeadersListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueAdListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueEventDetailsListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersNavigationData
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueListItemSearchViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueSectionsNavigationData
import com.evtara.media.sdk.viewmodel.leagues.LeaguesGroupDetailsViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel
import com.evtara.media.sdk.viewmodel.leagues.RecommendationHeaderListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventsViewModel
import com.evtara.media.sdk.viewmodel.leagues.SwipeUpViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueScheduleEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsNavigationData
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventData
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.OnLeagueSeasonEventTappedListener
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedViewModel
import com.evtara.media.sdk.viewmodel.player.ar.ImmersiveARFeatureListener
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModel
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoViewModel
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderListener
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderViewModel
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsListener
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsNavigationData
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.statistics.StatisticsListener
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel
import com.evtara.media.sdk.viewmodel.statistics.advancedstatistics.AdvancedStatisticsNavigationData
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogListener
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.StatViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamSectionsNavigationData
import com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.reactivestreams.Publisher

/**
 * This interface is the single place that builds every screen and list item view model. Callers
 * own the CancellableManager and CoroutineScope they pass in and must cancel them to end the
 * subscriptions a view model opens.
 */
interface ViewModelFactory {

    fun createHomeFeedEmptyViewModel(
        deviceWidthBreak: Publisher<DeviceWidthBreak>,
        hidden: Publisher<Boolean>
    ): HomeFeedEmptyViewModel

    /**
     * The retry action works on the publisher that is passed in, so it re-runs the feed request
     * itself. The layoutError flag decides whether the error layout is shown.
     */
    fun createHomeFeedRetryableErrorViewModel(
        retryablePublisher: IRetryablePublisher<DataState<List<ItemModel.NewsModel>, Throwable>>,
        layoutError: Publisher<Boolean>
    ): HomeFeedRetryableErrorViewModel

    fun createHomeFeedViewModel(
        newsFeedContext: NewsFeedContext,
        listener: HomeFeedViewModelListener,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        themeProvider: ThemeProvider
    ): HomeFeedViewModelImpl

    fun createLeaguesViewModel(
        cancellableManager: CancellableManager,
        listener: LeagueListener,
        themeProvider: ThemeProvider
    ): LeaguesViewModel

    /**
     * Both Datacrunch ids are strings, while competitorId is an Int. The statistics tables shown
     * come only from the resolved configurations list, so an empty list yields a roster with no
     * tables.
     */
    fun createRosterViewModel(
        statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
        sportType: Sport,
        leagueDatacrunchId: String,
        teamDatacrunchId: String,
        competitorId: Int,
        statisticsListener: StatisticsListener,
        themeProvider: ThemeProvider
    ): StatisticsViewModel

    fun createAdvancedStatisticsViewModel(
        advancedStatisticsNavigationData: AdvancedStatisticsNavigationData,
        statisticsListener: StatisticsListener,
        statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
        themeProvider: ThemeProvider
    ): StatisticsViewModel

    /**
     * The selectedGroup here must be the same MutablePublisher that the league list items write
     * into. Otherwise choosing a group in the list has no effect on this screen.
     */
    fun createLeaguesGroupDetailsViewModel(selectedGroup: MutablePublisher<SportsItem.Group>, listener: LeagueListener?, themeProvider: ThemeProvider): LeaguesGroupDetailsViewModel
    /**
     * The dark theme flag comes as a Flow here, whereas the single showcased item takes a plain
     * Boolean.
     */
    fun createShowcasedEventsViewModel(listener: LeagueListener?, isDark: Flow<Boolean>): ShowcasedEventsViewModel

    fun createLeagueDetailsViewModel(
        navigationData: LeagueDetailsNavigationData,
        toolbarListener: ToolbarListener,
        analyticsContext: Publisher<AnalyticsContext>,
        themeProvider: ThemeProvider,
        coroutineScope: CoroutineScope
    ): LeagueDetailsViewModel

    fun createTeamDetailsViewModel(
        navigationData: TeamDetailsNavigationData,
        toolbarListener: ToolbarListener,
        analyticsContext: Publisher<AnalyticsContext>,
        themeProvider: ThemeProvider,
        coroutineScope: CoroutineScope
    ): TeamDetailsViewModel

    fun createTeamDetailsHeaderViewModel(
        teamDetailsNavigationData: TeamDetailsNavigationData,
        themeProvider: ThemeProvider
    ): TeamDetailsHeaderViewModel

    fun createPlayerDetailsViewModel(
        navigationData: PlayerDetailsNavigationData,
        cancellableManager: CancellableManager,
        listener: PlayerDetailsListener,
        toolbarListener: ToolbarListener,
        themeProvider: ThemeProvider
    ): PlayerDetailsViewModel

    fun createPlayerDetailsHeaderViewModel(
        navigationData: PlayerDetailsNavigationData,
        cancellableManager: CancellableManager,
        colorAccent: Publisher<Color>,
        listener: PlayerDetailsHeaderListener,
        themeProvider: ThemeProvider
    ): PlayerDetailsHeaderViewModel

    fun createPlayerDetailsHeaderInfoViewModel(
        navigationData: PlayerDetailsNavigationData,
        colorAccent: Publisher<Color>,
        themeProvider: ThemeProvider
    ): PlayerDetailsHeaderInfoViewModel

    fun createPlayerDetailsHeaderInfoContentViewModel(
        data: Publisher<PlayerDetailsHeaderData>,
        colorAccent: Publisher<Color>,
        hidden: Publisher<Boolean>
    ): PlayerDetailsHeaderInfoContentViewModel

    fun createTransactionsViewModel(
        navigationData: TeamSectionsNavigationData,
        teamDetailsListener: TeamDetailsListener
    ): SectionsViewModel

    fun createTeamInjuriesViewModel(
        navigationData: TeamSectionsNavigationData,
        teamDetailsListener: TeamDetailsListener
    ): SectionsViewModel

    fun createLeagueInjuriesViewModel(
        navigationData: LeagueSectionsNavigationData,
        teamDetailsListener: TeamDetailsListener,
        cancellableManager: CancellableManager
    ): LeagueInjuriesViewModel

    fun createLeagueLeadersViewModel(
        leagueLeadersNavigationData: LeagueLeadersNavigationData,
        listener: LeadersListener,
        cancellableManager: CancellableManager,
        themeProvider: ThemeProvider
    ): LeagueLeadersViewModel

    fun createTeamScoreboardViewModel(
        navigationData: TeamSectionsNavigationData,
        listener: ScoreboardListener,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        cancellableManager: CancellableManager,
        themeProvider: ThemeProvider
    ): TeamScoreboardViewModel

    /**
     * Every collaborator is passed in explicitly, including the game status stream and the nested
     * factories, so this method builds nothing on its own. The caller must supply the retryable
     * game status publisher and keep it alive for as long as the view model lives.
     */
    fun createLeagueEventDetailsViewModel(
        navigationData: LeagueEventDetailsNavigationData,
        listener: LeagueEventDetailsListener,
        cancellableManager: CancellableManager,
        gameStatusUseCases: GameStatusUseCases,
        brand: Brand,
        i18N: I18N,
        teamGameViewModelFactory: TeamGameViewModelFactory,
        gameStatusEvent: RetryablePublisher<DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>>,
        errorUseCase: ErrorUseCase,
        analyticsUseCase: AnalyticsUseCase,
        configurationUseCase: ConfigurationUseCase,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        autoPlayActionFactory: AutoPlayActionFactory,
        isHighlightsTabVisible: Publisher<Boolean>,
        userLocationRequestResult: Publisher<UserLocationRequestResult>,
        gameStatusListener: GameStatusListener,
        gameStatusHeaderUseCase: GameStatusHeaderUseCase,
        toolbarListener: ToolbarListener,
        analyticsContext: Publisher<AnalyticsContext>,
        navigationBarViewModelFactory: NavigationBarViewModelFactory,
        eventDetailsViewModelFactory: EventDetailsViewModelFactory,
        immersiveARHeaderUseCase: ImmersiveARHeaderUseCase,
        themeProvider: ThemeProvider
    ): LeagueEventDetailsViewModel

    fun createNewsFeedViewModel(context: NewsFeedContext): NewsFeedViewModel

    /**
     * Analytics context is mutable here, unlike on the details screens, so the widgets view model
     * can publish a new context itself. Other screens only read it.
     */
    fun createWidgetsViewModel(
        navigationData: WidgetsNavigationData,
        listener: WidgetsListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        analyticsContext: MutablePublisher<AnalyticsContext>,
        themeProvider: ThemeProvider
    ): WidgetsViewModel

    fun createSwipeUpViewModel(
        cancellableManager: CancellableManager
    ): SwipeUpViewModel

    /**
     * The selectedGroup publisher is shared with the groups details screen. When an item emits a
     * group into it, that group becomes the one the details view model shows.
     */
    fun createLeagueListItemViewModel(
        item: SportsItem,
        listener: LeagueListener?,
        selectedGroup: MutablePublisher<SportsItem.Group>,
        isDark: Boolean
    ): LeagueListItemViewModel

    fun createLeagueFavouritesHeaderListItemViewModel(listener: LeagueListener?): FavouritesHeaderListItemViewModel
    /**
     * When onboardingMode is true, the favourites screen is shown as a step of onboarding rather
     * than opened from settings.
     */
    fun createManageFavouritesViewModel(
        manageFavouritesListener: ManageFavouritesListener,
        toolbarListener: ToolbarListener,
        onboardingMode: Boolean,
        cancellableManager: CancellableManager,
        themeProvider: ThemeProvider
    ): ManageFavouritesViewModel

    fun createFavouritesDividerListItemViewModel(): FavouritesDividerListItemViewModel
    fun createLeagueAdListItemViewModel(adInsertion : AdInsertion) : LeagueAdListItemViewModel
    fun createShowcasedEventItemViewModel(
        showcasedEvent: ShowcasedEvent,
        isDark: Boolean,
        action: Publisher<ViewModelAction>
    ): ShowcasedEventItemViewModel

    /**
     * The subject carries the search state in both directions, so the caller can read and also
     * reset whether a search is in progress.
     */
    fun createLeagueSearchViewModel(isSearching: BehaviorSubject<Boolean>): LeagueListItemSearchViewModel
    fun createEmptySearchResult(): EmptySearchListItemViewModel

    /**
     * The selected index, the event list and the active game status all arrive as separate
     * streams. The returned view model therefore has to tolerate an index that points past the
     * current list or refers to an event not yet loaded. The retryable publishers let the screen
     * retry each source on its own after it fails.
     */
    fun createLeagueSeasonDetailsViewModel(
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        immersiveARFeatureListener: ImmersiveARFeatureListener,
        cancellableManager: CancellableManager,
        userLocationRequestResult: Publisher<UserLocationRequestResult>,
        leagueSeasonEventDataPublisher: RetryablePublisher<DataState<List<LeagueSeasonEventData>, Throwable>>,
        eventViewModels: RetryablePublisher<DataState<List<LeagueScheduleEventViewModel>, Throwable>>,
        selectedEventIndex: Publisher<Int>,
        navigationData: LeagueSeasonDetailsNavigationData,
        selectedEventImageUrl: Publisher<String>,
        selectedTournamentStatus: RetryablePublisher<DataState<NextGenTournamentStatus, Throwable>>,
        activeGameStatusEvent: RetryablePublisher<DataState<SealedGameEventStatus.SealedPlayerEventStatus, Throwable>>,
        toolbarListener: ToolbarListener,
        analyticsContext: Publisher<AnalyticsContext>,
        immersiveARHeaderUseCase: ImmersiveARHeaderUseCase,
        autoPlayActionFactory: AutoPlayActionFactory,
        gameStatusUseCases: GameStatusUseCases,
        brand: Brand,
        themeProvider: ThemeProvider
    ): LeagueSeasonDetailsViewModel

    /**
     * Selection comes in as a per-item publisher rather than a fixed flag, so an item can change
     * highlight without being rebuilt. The index is passed alongside the data so the tapped
     * listener can report which position was chosen.
     */
    fun createLeagueSeasonDetailsItemViewModel(
        leagueSeasonEventData: LeagueSeasonEventData,
        index: Int,
        isSelected: Publisher<Boolean>,
        onEventTappedListener: OnLeagueSeasonEventTappedListener
    ): LeagueScheduleEventViewModel

    /**
     * The selectedSku subject is both read and written through the returned view model, so the
     * current plan choice is shared with whoever created the subject. The plan change analytics
     * listener is nullable, and changePlanPage chooses between the change-plan and
     * first-subscription flows.
     */
    fun createPlanSelectionViewModel(
        cancellableManager: CancellableManager,
        dynamicI18N: DynamicI18N,
        numberFormatter: NumberFormatter,
        platform: Platform,
        listener: IAPPlanSelectionListener,
        toolbarListener: ToolbarListener,
        subscriptionFilter: IAPSubscriptionFilter,
        changePlanPage: Boolean,
        selectedSku: BehaviorSubject<String>,
        planChangeAnalyticsListener: IAPPlanChangeAnalyticsListener?,
        subscriptionDataAggregatorUseCase: SubscriptionDataAggregatorUseCase
    ): IAPPlanSelectionViewModel

    fun createChangePlanHeaderViewModel(
        viewData: Publisher<ChangePlanHeaderViewData>
    ): IAPPlanChangeHeaderViewModel

    fun createIapPlanSelectionFooter(viewData: Publisher<IapPlanSelectionFooterViewData>): IAPPlanSelectionFooterViewModel

    /**
     * Both the category and the sponsor are nullable, and the listener may be null too. Because
     * hidden and hasHorizontalEdgesPadding are plain Booleans rather than publishers, they are
     * fixed once the header is built and cannot change while it is shown.
     */
    fun createHomeFeedWidgetHeader(newsCategoryModel: NewsCategoryModel?, sponsor : NewsModelSponsor?, listener: HomeFeedViewModelListener?, hasHorizontalEdgesPadding: Boolean, hidden: Boolean): HomeFeedWidgetHeaderViewModel

    /**
     * The schedule list and the active game status are handed in as existing retryable publishers
     * rather than created here. A caller that passes the same instances it gave the season details
     * view model keeps both screens on one shared stream.
     */
    fun createScheduleLeagueSeasonEventViewModel(
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        eventViewModels: RetryablePublisher<DataState<List<LeagueScheduleEventViewModel>, Throwable>>,
        activeGameStatusEvent: RetryablePublisher<DataState<SealedGameEventStatus.SealedPlayerEventStatus, Throwable>>,
        cancellableManager: CancellableManager,
        userLocationRequestResult: Publisher<UserLocationRequestResult>,
        selectedEventIndex: Publisher<Int>
    ): LeagueSeasonEventViewModel

    /**
     * Analytics context is a single value here rather than a stream, because it is fixed at the
     * moment the dialog opens.
     */
    fun createAppSurveyDialogViewModel(
        viewData: AppSurveyViewData,
        listener: SurveyDialogListener,
        analyticsContext: AnalyticsContext
    ): SurveyDialogViewModel

    fun createRecommendationHeader(): RecommendationHeaderListItemViewModel
    /**
     * Both visibility flags are optional, so a caller that passes neither gets a header whose AR
     * event stays hidden and whose watch button stays visible. These are fixed single values from
     * just(), so they never change unless the caller supplies its own publishers.
     */
    fun createImmersiveARHeaderViewModel(
        viewData: Publisher<ImmersiveARHeaderViewData>,
        logoImageResources: ZenvaZoImageResources,
        isAREventHidden: Publisher<Boolean> = just(true),
        isWatchButtonHidden: Publisher<Boolean> = just(false)
    ): ImmersiveARHeaderViewModel

    /**
     * All three values are already formatted strings, so this view model does no number formatting
     * of its own.
     */
    fun createStatViewModel(label: String, value: String, ranking: String): StatViewModel
}
