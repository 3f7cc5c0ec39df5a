package com.evtara.media.sdk.factories

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateProvider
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
import com.evtara.media.sdk.streams.PublisherWatcher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.AdvancedStatisticsUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.HomeFeedLayoutDefinitionProvider
import com.evtara.media.sdk.usecase.HomeFeedUseCase
import com.evtara.media.sdk.usecase.IapPlanTabsUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCase
import com.evtara.media.sdk.usecase.LeagueInjuriesUseCase
import com.evtara.media.sdk.usecase.LeagueLeadersUseCase
import com.evtara.media.sdk.usecase.LeagueListItemUseCase
import com.evtara.media.sdk.usecase.LeaguesUseCase
import com.evtara.media.sdk.usecase.ManageFavouritesOnboardingUseCase
import com.evtara.media.sdk.usecase.NewsFeedUseCase
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderData
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderUseCase
import com.evtara.media.sdk.usecase.RosterUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.SectionsUseCase
import com.evtara.media.sdk.usecase.ShowcasedEventUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.TeamUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.WidgetsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyUseCase
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.usecase.favourites.FavouriteFloatingPanelUseCase
import com.evtara.media.sdk.usecase.favourites.FavouriteLeaguesTabsUseCase
import com.evtara.media.sdk.usecase.favourites.FavouriteOptionsGridUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.iap.BuyIAPProductUseCase
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.teamscoreboard.TeamScoreboardUseCase
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.usecase.viewdata.IapPlanSelectionFooterViewData
import com.evtara.media.sdk.usecase.viewdata.ImmersiveARHeaderViewData
import com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel
import com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.EmptyViewData
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.EventTemplates
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.TeamDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.impl.LeagueEventDetailsViewModelImpl
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesListener
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModel
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModelImpl
import com.evtara.media.sdk.viewmodel.gamestatus.GameStatusListener
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.evtara.media.sdk.viewmodel.home.HomeFeedEmptyViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeAnalyticsListener
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeHeaderViewModel
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemSeparatorViewModelFactory
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ChangePlanHeaderViewData
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionFooterViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionFooterViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionListener
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModelImpl
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModel
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.EmptySearchListItemViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.FavouritesDividerListItemViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.FavouritesHeaderListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.FavouritesHeaderListItemViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.LeadersListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueAdListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueAdListItemViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.LeagueEventDetailsListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersNavigationData
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.LeagueListItemSearchViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.LeagueListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueListItemViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.LeagueListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueSectionsNavigationData
import com.evtara.media.sdk.viewmodel.leagues.LeaguesGroupDetailsViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeaguesGroupDetailsViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.RecommendationHeaderListItemViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventItemViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventsViewModel
import com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventsViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.SwipeUpViewModel
import com.evtara.media.sdk.viewmodel.leagues.SwipeUpViewModelImpl
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueScheduleEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsNavigationData
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModelImpl
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventData
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventViewModelImpl
import com.evtara.media.sdk.viewmodel.leagueseasondetails.OnLeagueSeasonEventTappedListener
import com.evtara.media.sdk.viewmodel.leagueseasondetails.ScheduleLeagueSeasonEventViewModelFactory
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedPagingType
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.PageCountNewsFeedViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.PageOffsetNewsFeedViewModelImpl
import com.evtara.media.sdk.viewmodel.player.ar.ImmersiveARFeatureListener
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModel
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModelImpl
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoViewModel
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoViewModelImpl
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderListener
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderViewModel
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsListener
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsNavigationData
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModel
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModelImpl
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.statistics.StatisticsListener
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel
import com.evtara.media.sdk.viewmodel.statistics.advancedstatistics.AdvancedStatisticsNavigationData
import com.evtara.media.sdk.viewmodel.statistics.advancedstatistics.AdvancedStatisticsViewModelImpl
import com.evtara.media.sdk.viewmodel.statistics.roster.impl.RosterViewModelImpl
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogListener
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModel
import com.evtara.media.sdk.viewmodel.survey.app.AppSurveyDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModelImpl
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.StatViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.StatViewModelImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModelImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TeamPlayerSectionsViewModelImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TeamSectionsNavigationData
import com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModel
import com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModelImpl
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Declared as a Koin single, so one instance of this factory is shared and every view model it
 * builds gets the same injected use cases. Many view models receive this instance back as
 * viewModelFactory, so they can build child view models through the same shared dependencies.
 */
@Single
internal class ViewModelFactoryImpl(
    private val i18n: I18N,
    private val platform: Platform,
    private val timerFactory: TimerFactory,
    private val configurationUseCase: ConfigurationUseCase,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val adInsertionUseCase: AdInsertionUseCase,
    private val newsFeedUseCase: NewsFeedUseCase,
    private val errorUseCase: ErrorUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val homeFeedUseCase: HomeFeedUseCase,
    private val dateProvider: DateProvider,
    private val favouriteLeaguesTabsUseCase: FavouriteLeaguesTabsUseCase,
    private val favouriteOptionsGridUseCase: FavouriteOptionsGridUseCase,
    private val widgetsUseCase: WidgetsUseCase,
    private val favouritesUseCase: FavouritesUseCase,
    private val favouriteFloatingPanelUseCase: FavouriteFloatingPanelUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val statsUseCase: StatsUseCase,
    private val brand: Brand,
    private val leagueListItemUseCase: LeagueListItemUseCase,
    private val leaguesUseCase: LeaguesUseCase,
    private val showcasedEventUseCase: ShowcasedEventUseCase,
    private val statsTableFactory: StatsTableFactory,
    private val advancedStatisticsUseCase: AdvancedStatisticsUseCase,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val backgroundDispatchQueue: TrikotDispatchQueue,
    private val leagueInjuriesUseCase: LeagueInjuriesUseCase,
    @Named("teamInjuriesUseCase")
    private val teamInjuriesUseCase: SectionsUseCase,
    @Named("transactionsUseCase")
    private val transactionsUseCase: SectionsUseCase,
    private val playerDetailsHeaderUseCase: PlayerDetailsHeaderUseCase,
    private val rosterUseCase: RosterUseCase,
    private val teamScoreboardUseCase: TeamScoreboardUseCase,
    private val layoutDefinitionProvider: HomeFeedLayoutDefinitionProvider,
    private val scoreboardViewModelFactory: ScoreboardViewModelFactory,
    private val leagueLeadersUseCase: LeagueLeadersUseCase,
    private val navigationBarViewModelFactory: NavigationBarViewModelFactory,
    private val emptyViewModelFactory: EmptyViewModelFactory,
    private val scheduleLeagueSeasonEventViewModelFactory: ScheduleLeagueSeasonEventViewModelFactory,
    private val manageFavouritesOnboardingUseCase: ManageFavouritesOnboardingUseCase,
    private val iapPlansUseCase: IapPlansUseCase,
    private val iapPlanTabsUseCase: IapPlanTabsUseCase,
    private val buyIAPProductUseCase: BuyIAPProductUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val separatorFactory: PlanListItemSeparatorViewModelFactory,
    private val eventDetailsViewModelFactory: EventDetailsViewModelFactory,
    private val emailConfirmationStatusUseCase: UmEmailConfirmationStatusUseCase,
    private val tokenUseCase: TokenUseCase,
    private val publisherWatcher: PublisherWatcher,
    private val teamUseCase: TeamUseCase,
    private val appSurveyUseCase: AppSurveyUseCase
) : ViewModelFactory {

    override fun createEmptySearchResult(): EmptySearchListItemViewModelImpl {
        return EmptySearchListItemViewModelImpl(i18n)
    }

    override fun createFavouritesDividerListItemViewModel(): FavouritesDividerListItemViewModelImpl {
        return FavouritesDividerListItemViewModelImpl(i18n)
    }

    override fun createLeagueSearchViewModel(isSearching: BehaviorSubject<Boolean>): LeagueListItemSearchViewModelImpl {
        return LeagueListItemSearchViewModelImpl(i18n, isSearching)
    }

    override fun createRecommendationHeader(): RecommendationHeaderListItemViewModelImpl {
        return RecommendationHeaderListItemViewModelImpl(i18n)
    }

    override fun createAdvancedStatisticsViewModel(
        advancedStatisticsNavigationData: AdvancedStatisticsNavigationData,
        statisticsListener: StatisticsListener,
        statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
        themeProvider: ThemeProvider
    ): StatisticsViewModel {
        // The arguments are positional, so their order has to track the constructor of
        // AdvancedStatisticsViewModelImpl exactly. Swapping two that share a type would still
        // compile.
        return AdvancedStatisticsViewModelImpl(
            advancedStatisticsNavigationData,
            statsTableFactory,
            emptyViewModelFactory,
            advancedStatisticsUseCase,
            genericTeamGameStatusUseCase,
            statsUseCase,
            analyticsUseCase,
            statisticsListener,
            errorUseCase,
            backgroundDispatchQueue,
            brand,
            i18n,
            statisticsTableResolvedConfigurations,
            themeProvider,
            publisherWatcher
        )
    }

    // analyticsContext is accepted but never passed to the dialog view model.
    override fun createAppSurveyDialogViewModel(
        viewData: AppSurveyViewData,
        listener: SurveyDialogListener,
        analyticsContext: AnalyticsContext
    ): SurveyDialogViewModel {
        return AppSurveyDialogViewModelImpl(
            viewData,
            i18n,
            appSurveyUseCase,
            analyticsUseCase,
            listener
        )
    }

    override fun createChangePlanHeaderViewModel(viewData: Publisher<ChangePlanHeaderViewData>): IAPPlanChangeHeaderViewModel {
        return IAPPlanChangeHeaderViewModelImpl(viewData)
    }

    override fun createHomeFeedEmptyViewModel(
        deviceWidthBreak: Publisher<DeviceWidthBreak>,
        hidden: Publisher<Boolean>
    ): HomeFeedEmptyViewModel {
        return HomeFeedEmptyViewModelImpl(deviceWidthBreak, hidden)
    }

    // retryablePublisher is handed over as given, so the retry in the error view re-runs that same
    // news publisher.
    override fun createHomeFeedRetryableErrorViewModel(
        retryablePublisher: IRetryablePublisher<DataState<List<ItemModel.NewsModel>, Throwable>>,
        layoutError: Publisher<Boolean>
    ): HomeFeedRetryableErrorViewModel {
        return HomeFeedRetryableErrorViewModel(
            i18N = i18n,
            errorUseCase = errorUseCase,
            retryablePublisher = retryablePublisher,
            analyticsUseCase = analyticsUseCase,
            layoutError = layoutError
        )
    }

    override fun createHomeFeedViewModel(
        newsFeedContext: NewsFeedContext,
        listener: HomeFeedViewModelListener,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        themeProvider: ThemeProvider
    ): HomeFeedViewModelImpl {
        // The inner news feed view model is built through createNewsFeedViewModel, so the home
        // feed gets the same paging implementation that newsFeedContext.pagingType selects for a
        // plain feed.
        return HomeFeedViewModelImpl(
            baseNewsFeedViewModel = createNewsFeedViewModel(newsFeedContext),
            listener = listener,
            homeFeedUseCase = homeFeedUseCase,
            i18N = i18n,
            newsFeedContext = newsFeedContext,
            layoutDefinitionProvider = layoutDefinitionProvider,
            playbackAuthenticationListener = playbackAuthenticationListener,
            cancellableManager = cancellableManager,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested,
            viewModelFactory = this,
            themeProvider = themeProvider,
        )
    }

    override fun createHomeFeedWidgetHeader(
        newsCategoryModel: NewsCategoryModel?,
        sponsor: NewsModelSponsor?,
        listener: HomeFeedViewModelListener?,
        hasHorizontalEdgesPadding: Boolean,
        hidden: Boolean
    ): HomeFeedWidgetHeaderViewModel {
        return HomeFeedWidgetHeaderViewModelImpl(
            newsCategoryModel = newsCategoryModel,
            sponsor = sponsor,
            listener = listener,
            i18N = i18n,
            hasHorizontalEdgesPadding = hasHorizontalEdgesPadding,
            hidden = hidden,
        )
    }

    override fun createIapPlanSelectionFooter(viewData: Publisher<IapPlanSelectionFooterViewData>): IAPPlanSelectionFooterViewModel {
        return IAPPlanSelectionFooterViewModelImpl(viewData)
    }

    override fun createImmersiveARHeaderViewModel(
        viewData: Publisher<ImmersiveARHeaderViewData>,
        logoImageResources: ZenvaZoImageResources,
        isAREventHidden: Publisher<Boolean>,
        isWatchButtonHidden: Publisher<Boolean>
    ): ImmersiveARHeaderViewModel {
        return ImmersiveARHeaderViewModelImpl(viewData, logoImageResources, isAREventHidden, isWatchButtonHidden)
    }

    // Only the tag override and slot name of the AdInsertion are passed on; any other fields are
    // dropped here.
    override fun createLeagueAdListItemViewModel(adInsertion: AdInsertion): LeagueAdListItemViewModel {
        return LeagueAdListItemViewModelImpl(i18n, adInsertion.tagOverride, adInsertion.slotName)
    }

    override fun createLeagueDetailsViewModel(
        navigationData: LeagueDetailsNavigationData,
        toolbarListener: ToolbarListener,
        analyticsContext: Publisher<AnalyticsContext>,
        themeProvider: ThemeProvider,
        coroutineScope: CoroutineScope
    ): LeagueDetailsViewModel {
        return LeagueDetailsViewModelImpl(
            navigationData = navigationData,
            toolbarListener = toolbarListener,
            analyticsContext = analyticsContext,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            configurationUseCase = configurationUseCase,
            themeProvider = themeProvider,
            coroutineScope = coroutineScope
        )
    }

    // Most collaborators here come in as parameters rather than from this factory's own fields;
    // brand, errorUseCase, analyticsUseCase, configurationUseCase, navigationBarViewModelFactory
    // and eventDetailsViewModelFactory shadow the injected fields of the same name, so the values
    // passed by the caller are the ones used.
    override fun createLeagueEventDetailsViewModel(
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
    ): LeagueEventDetailsViewModel {
        // Only the i18N parameter reaches the view model, not this factory's i18n field, so the
        // caller chooses the translation source.
        return LeagueEventDetailsViewModelImpl(
            navigationData = navigationData,
            listener = listener,
            cancellableManager = cancellableManager,
            gameStatusUseCases = gameStatusUseCases,
            brand = brand,
            i18N = i18N,
            teamGameViewModelFactory = teamGameViewModelFactory,
            gameStatusEvent = gameStatusEvent,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            configurationUseCase = configurationUseCase,
            playbackAuthenticationListener = playbackAuthenticationListener,
            autoPlayActionFactory = autoPlayActionFactory,
            userLocationRequestResult = userLocationRequestResult,
            gameStatusListener = gameStatusListener,
            toolbarListener = toolbarListener,
            analyticsContext = analyticsContext,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            eventDetailsViewModelFactory = eventDetailsViewModelFactory,
            viewModelFactory = this,
            immersiveARHeaderUseCase = immersiveARHeaderUseCase,
            themeProvider = themeProvider,
        )
    }

    override fun createLeagueFavouritesHeaderListItemViewModel(listener: LeagueListener?): FavouritesHeaderListItemViewModel {
        return FavouritesHeaderListItemViewModelImpl(listener, i18n)
    }

    override fun createLeagueInjuriesViewModel(
        navigationData: LeagueSectionsNavigationData,
        teamDetailsListener: TeamDetailsListener,
        cancellableManager: CancellableManager
    ): LeagueInjuriesViewModel {
        // The league variant receives no EmptyViewData, only a logging key. The team variants
        // below each pass an explicit EmptyViewData.
        return LeagueInjuriesViewModelImpl(
            navigationData = navigationData,
            i18N = i18n,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            leagueInjuriesUseCase = leagueInjuriesUseCase,
            configurationUseCase = configurationUseCase,
            emptyViewModelFactory = emptyViewModelFactory,
            analyticsConst = "league injuries",
            teamDetailsListener = teamDetailsListener,
            cancellableManager = cancellableManager,
        )
    }

    override fun createLeagueLeadersViewModel(
        leagueLeadersNavigationData: LeagueLeadersNavigationData,
        listener: LeadersListener,
        cancellableManager: CancellableManager,
        themeProvider: ThemeProvider
    ): LeagueLeadersViewModel {
        return LeagueLeadersViewModelImpl(
            i18N = i18n,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            leagueLeadersNavigationData = leagueLeadersNavigationData,
            configurationUseCase = configurationUseCase,
            leagueLeadersUseCase = leagueLeadersUseCase,
            listener = listener,
            cancellableManager = cancellableManager,
            themeProvider = themeProvider,
        )
    }

    override fun createLeagueListItemViewModel(
        item: SportsItem,
        listener: LeagueListener?,
        selectedGroup: MutablePublisher<SportsItem.Group>,
        isDark: Boolean
    ): LeagueListItemViewModel {
        return LeagueListItemViewModelImpl(
            item = item,
            listener = listener,
            leagueListItemUseCase = leagueListItemUseCase,
            selectedGroup = selectedGroup,
            isDark = isDark
        )
    }

    override fun createLeagueSeasonDetailsItemViewModel(
        leagueSeasonEventData: LeagueSeasonEventData,
        index: Int,
        isSelected: Publisher<Boolean>,
        onEventTappedListener: OnLeagueSeasonEventTappedListener
    ): LeagueScheduleEventViewModel {
        // Only sport types that EventTemplates maps to RACING or GOLF produce a schedule item; any
        // other template throws IllegalArgumentException, so callers must only pass racing or golf
        // season data.
        return when (EventTemplates.forLeagueSportType(leagueSeasonEventData.sportType)) {
            EventTemplates.RACING -> {
                scheduleLeagueSeasonEventViewModelFactory
                    .createRacingEventViewModel(
                        data = leagueSeasonEventData,
                        index = index,
                        isSelected = isSelected,
                        onEventTappedListener = onEventTappedListener
                    )
            }

            EventTemplates.GOLF -> {
                scheduleLeagueSeasonEventViewModelFactory
                    .createGolfingEventViewModel(
                        data = leagueSeasonEventData,
                        index = index,
                        isSelected = isSelected,
                        onEventTappedListener = onEventTappedListener
                    )
            }

            else -> throw IllegalArgumentException("Invalid league: ${leagueSeasonEventData.leagueName}")
        }

    }

    // The brand parameter shadows the injected field and is the one passed on; errorUseCase,
    // analyticsUseCase, i18n, configurationUseCase and navigationBarViewModelFactory come from
    // this factory.
    override fun createLeagueSeasonDetailsViewModel(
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
    ): LeagueSeasonDetailsViewModel {
        // The eventViewModels argument is handed over as scheduleListLeagueSeasonEventViewModels,
        // so the name differs on each side.
        return LeagueSeasonDetailsViewModelImpl(
            playbackAuthenticationListener = playbackAuthenticationListener,
            cancellableManager = cancellableManager,
            userLocationRequestResult = userLocationRequestResult,
            leagueSeasonEventDataPublisher = leagueSeasonEventDataPublisher,
            eventViewModels = eventViewModels,
            selectedEventIndex = selectedEventIndex,
            navigationData = navigationData,
            selectedEventImageUrl = selectedEventImageUrl,
            selectedTournamentStatus = selectedTournamentStatus,
            activeGameStatusEvent = activeGameStatusEvent,
            viewModelFactory = this,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            i18N = i18n,
            toolbarListener = toolbarListener,
            analyticsContext = analyticsContext,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            configurationUseCase = configurationUseCase,
            immersiveARHeaderUseCase = immersiveARHeaderUseCase,
            autoPlayActionFactory = autoPlayActionFactory,
            brand = brand,
            themeProvider = themeProvider,
        )
    }

    override fun createLeaguesGroupDetailsViewModel(
        selectedGroup: MutablePublisher<SportsItem.Group>,
        listener: LeagueListener?,
        themeProvider: ThemeProvider
    ): LeaguesGroupDetailsViewModel {
        // Passes this factory positionally in third place, so the argument order must match the
        // constructor of LeaguesGroupDetailsViewModelImpl.
        return LeaguesGroupDetailsViewModelImpl(
            selectedGroup, listener, this, i18n, platform, themeProvider
        )
    }

    override fun createLeaguesViewModel(
        cancellableManager: CancellableManager,
        listener: LeagueListener,
        themeProvider: ThemeProvider
    ): LeaguesViewModel {
        return LeaguesViewModelImpl(
            adInsertionUseCase = adInsertionUseCase,
            showcasedEventUseCase = showcasedEventUseCase,
            cancellableManager = cancellableManager,
            listener = listener,
            viewModelFactory = this,
            leaguesUseCase = leaguesUseCase,
            themeProvider = themeProvider,
        )
    }

    override fun createManageFavouritesViewModel(
        manageFavouritesListener: ManageFavouritesListener,
        toolbarListener: ToolbarListener,
        onboardingMode: Boolean,
        cancellableManager: CancellableManager,
        themeProvider: ThemeProvider
    ): ManageFavouritesViewModel {
        return ManageFavouritesViewModelImpl(
            manageFavouritesListener = manageFavouritesListener,
            favouriteLeaguesTabsUseCase = favouriteLeaguesTabsUseCase,
            favouriteOptionsGridUseCase = favouriteOptionsGridUseCase,
            favouritesUseCase = favouritesUseCase,
            favouriteFloatingPanelUseCase = favouriteFloatingPanelUseCase,
            analyticsUseCase = analyticsUseCase,
            i18N = i18n,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            toolbarListener = toolbarListener,
            onboardingMode = onboardingMode,
            manageFavouritesOnboardingUseCase = manageFavouritesOnboardingUseCase,
            imageProviderUseCase = imageProviderUseCase,
            cancellableManager = cancellableManager,
            themeProvider = themeProvider,
        )
    }

    override fun createNewsFeedViewModel(context: NewsFeedContext): NewsFeedViewModel {
        // The when is exhaustive over NewsFeedPagingType with no else branch, so adding a paging
        // type will not compile until this method handles it.
        return when (context.pagingType) {
            NewsFeedPagingType.NONE -> {
                NewsFeedViewModelImpl(
                    context = context,
                    adInsertionUseCase = adInsertionUseCase,
                    newsFeedUseCase = newsFeedUseCase,
                    emptyViewModelFactory = this.emptyViewModelFactory
                )
            }
            NewsFeedPagingType.COUNT -> {
                PageCountNewsFeedViewModelImpl(
                    context = context,
                    adInsertionUseCase = adInsertionUseCase,
                    newsFeedUseCase = newsFeedUseCase,
                    emptyViewModelFactory = this.emptyViewModelFactory
                )
            }
            NewsFeedPagingType.OFFSET -> {
                PageOffsetNewsFeedViewModelImpl(
                    context = context,
                    adInsertionUseCase = adInsertionUseCase,
                    newsFeedUseCase = newsFeedUseCase,
                    emptyViewModelFactory = this.emptyViewModelFactory
                )
            }
        }
    }

    // The platform parameter shadows the injected field, so the view model receives the caller's
    // Platform, while brand is the injected one.
    override fun createPlanSelectionViewModel(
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
    ): IAPPlanSelectionViewModel {
        // pageSection is always the empty string from this factory; callers cannot supply it.
        return IAPPlanSelectionViewModelImpl(
            cancellableManager = cancellableManager,
            pageSection = "",
            i18N = dynamicI18N,
            brand = brand,
            platform = platform,
            numberFormatter = numberFormatter,
            planTabsUseCase = iapPlanTabsUseCase,
            plansUseCase = iapPlansUseCase,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            configurationUseCase = configurationUseCase,
            listener = listener,
            buyIAPProductUseCase = buyIAPProductUseCase,
            restorePurchaseUseCase = restorePurchaseUseCase,
            emailConfirmationStatusUseCase = emailConfirmationStatusUseCase,
            tokenUseCase = tokenUseCase,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            viewModelFactory = this,
            toolbarListener = toolbarListener,
            selectedSku = selectedSku,
            separatorFactory = separatorFactory,
            subscriptionFilter = subscriptionFilter,
            changePlanPage = changePlanPage,
            planChangeAnalyticsListener = planChangeAnalyticsListener,
            subscriptionDataAggregatorUseCase = subscriptionDataAggregatorUseCase
        )
    }

    override fun createPlayerDetailsHeaderInfoContentViewModel(
        data: Publisher<PlayerDetailsHeaderData>,
        colorAccent: Publisher<Color>,
        hidden: Publisher<Boolean>
    ): PlayerDetailsHeaderInfoContentViewModel {
        return PlayerDetailsHeaderInfoContentViewModelImpl(
            data,
            colorAccent,
            hidden
        )
    }

    override fun createPlayerDetailsHeaderInfoViewModel(
        navigationData: PlayerDetailsNavigationData,
        colorAccent: Publisher<Color>,
        themeProvider: ThemeProvider
    ): PlayerDetailsHeaderInfoViewModel {
        return PlayerDetailsHeaderInfoViewModelImpl(
            navigationData = navigationData,
            playerDetailsHeaderUseCase = playerDetailsHeaderUseCase,
            colorAccent = colorAccent,
            viewModelFactory = this,
            themeProvider = themeProvider
        )
    }

    override fun createPlayerDetailsHeaderViewModel(
        navigationData: PlayerDetailsNavigationData,
        cancellableManager: CancellableManager,
        colorAccent: Publisher<Color>,
        listener: PlayerDetailsHeaderListener,
        themeProvider: ThemeProvider
    ): PlayerDetailsHeaderViewModel {
        return PlayerDetailsHeaderViewModelImpl(
            viewModelFactory = this,
            navigationData = navigationData,
            playerDetailsHeaderUseCase = playerDetailsHeaderUseCase,
            cancellableManager = cancellableManager,
            colorAccent = colorAccent,
            listener = listener,
            themeProvider = themeProvider
        )
    }

    override fun createPlayerDetailsViewModel(
        navigationData: PlayerDetailsNavigationData,
        cancellableManager: CancellableManager,
        listener: PlayerDetailsListener,
        toolbarListener: ToolbarListener,
        themeProvider: ThemeProvider
    ): PlayerDetailsViewModel {
        return PlayerDetailsViewModelImpl(
            viewModelFactory = this,
            navigationData = navigationData,
            cancellableManager = cancellableManager,
            listener = listener,
            toolbarListener = toolbarListener,
            configurationUseCase = configurationUseCase,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            playerDetailsHeaderUseCase = playerDetailsHeaderUseCase,
            teamUseCase = teamUseCase,
            themeProvider = themeProvider
        )
    }

    override fun createRosterViewModel(
        statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
        sportType: Sport,
        leagueDatacrunchId: String,
        teamDatacrunchId: String,
        competitorId: Int,
        statisticsListener: StatisticsListener,
        themeProvider: ThemeProvider
    ): StatisticsViewModel {
        // The arguments are positional. leagueDatacrunchId and teamDatacrunchId are both Strings,
        // so swapping them compiles silently.
        return RosterViewModelImpl(
            statsUseCase,
            rosterUseCase,
            statsTableFactory,
            emptyViewModelFactory,
            statisticsTableResolvedConfigurations,
            i18n,
            errorUseCase,
            analyticsUseCase,
            backgroundDispatchQueue,
            sportType,
            leagueDatacrunchId,
            teamDatacrunchId,
            competitorId,
            statisticsListener,
            themeProvider
        )
    }

    override fun createScheduleLeagueSeasonEventViewModel(
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        eventViewModels: RetryablePublisher<DataState<List<LeagueScheduleEventViewModel>, Throwable>>,
        activeGameStatusEvent: RetryablePublisher<DataState<SealedGameEventStatus.SealedPlayerEventStatus, Throwable>>,
        cancellableManager: CancellableManager,
        userLocationRequestResult: Publisher<UserLocationRequestResult>,
        selectedEventIndex: Publisher<Int>
    ): LeagueSeasonEventViewModel {
        // The activeGameStatusEvent argument is passed on as gameStatusEvent.
        return LeagueSeasonEventViewModelImpl(
            playbackAuthenticationListener = playbackAuthenticationListener,
            eventsViewModels = eventViewModels,
            activeGameStatusEvent = activeGameStatusEvent,
            i18N = i18n,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            eventDetailsViewModelFactory = eventDetailsViewModelFactory,
            cancellableManager = cancellableManager,
            userLocationRequestResult = userLocationRequestResult,
            selectedEventIndex = selectedEventIndex
        )
    }

    override fun createShowcasedEventItemViewModel(
        showcasedEvent: ShowcasedEvent,
        isDark: Boolean,
        action: Publisher<ViewModelAction>
    ): ShowcasedEventItemViewModel {
        return ShowcasedEventItemViewModelImpl(
            showcasedEvent = showcasedEvent,
            dark = isDark,
            action = action
        )
    }

    override fun createShowcasedEventsViewModel(listener: LeagueListener?, isDark: Flow<Boolean>): ShowcasedEventsViewModel {
        // Positional, with this factory passed fourth so the showcased events list can build its
        // item view models.
        return ShowcasedEventsViewModelImpl(configurationUseCase, showcasedEventUseCase, listener, this, isDark)
    }

    override fun createStatViewModel(label: String, value: String, ranking: String): StatViewModel {
        // Positional. label, value and ranking are all Strings, so their order must match
        // StatViewModelImpl.
        return StatViewModelImpl(label, value, ranking, brand)
    }

    override fun createSwipeUpViewModel(cancellableManager: CancellableManager): SwipeUpViewModel {
        // Positional. The timerFactory and cancellableManager are passed through, and the
        // cancellableManager is owned by the caller.
        return SwipeUpViewModelImpl(i18n, configurationUseCase, userPreferencesUseCase, timerFactory, cancellableManager)
    }

    override fun createTeamDetailsHeaderViewModel(
        teamDetailsNavigationData: TeamDetailsNavigationData,
        themeProvider: ThemeProvider
    ): TeamDetailsHeaderViewModel {
        return TeamDetailsHeaderViewModelImpl(
            viewModelFactory = this,
            teamDetailsNavigationData = teamDetailsNavigationData,
            brand = brand,
            i18N = i18n,
            imageProviderUseCase = imageProviderUseCase,
            analyticsUseCase = analyticsUseCase,
            errorUseCase = errorUseCase,
            configurationUseCase = configurationUseCase,
            teamUseCase = teamUseCase,
            themeProvider = themeProvider,
        )
    }

    override fun createTeamDetailsViewModel(
        navigationData: TeamDetailsNavigationData,
        toolbarListener: ToolbarListener,
        analyticsContext: Publisher<AnalyticsContext>,
        themeProvider: ThemeProvider,
        coroutineScope: CoroutineScope
    ): TeamDetailsViewModel {
        return TeamDetailsViewModelImpl(
            viewModelFactory = this,
            teamDetailsNavigationData = navigationData,
            toolbarListener = toolbarListener,
            analyticsContext = analyticsContext,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            configurationUseCase = configurationUseCase,
            teamUseCase = teamUseCase,
            themeProvider = themeProvider,
            coroutineScope = coroutineScope
        )
    }

    // Team injuries and transactions use the same view model class. They differ only in the named
    // section use case, the empty-state image and title, and the logging key.
    override fun createTeamInjuriesViewModel(
        navigationData: TeamSectionsNavigationData,
        teamDetailsListener: TeamDetailsListener
    ): SectionsViewModel {
        return TeamPlayerSectionsViewModelImpl(
            navigationData = navigationData,
            i18N = i18n,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            sectionsUseCase = teamInjuriesUseCase,
            configurationUseCase = configurationUseCase,
            emptyViewModelFactory = emptyViewModelFactory,
            emptyViewData = EmptyViewData(
                imageResource = ZenvaZoImageResources.EMPTY_INJURIES,
                title = KWordTranslation.EMPTY_LEAGUE_INJURIES_TITLE,
            ),
            analyticsConst = "injuries",
            teamDetailsListener = teamDetailsListener
        )
    }

    override fun createTeamScoreboardViewModel(
        navigationData: TeamSectionsNavigationData,
        listener: ScoreboardListener,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        cancellableManager: CancellableManager,
        themeProvider: ThemeProvider
    ): TeamScoreboardViewModel {
        return TeamScoreboardViewModelImpl(
            listener = listener,
            navigationData = navigationData,
            teamScoreboardUseCase = teamScoreboardUseCase,
            configurationUseCase = configurationUseCase,
            brand = brand,
            dateProvider = dateProvider,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested,
            playbackAuthenticationListener = playbackAuthenticationListener,
            cancellableManager = cancellableManager,
            i18N = i18n,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            scoreboardViewModelFactory = scoreboardViewModelFactory,
            themeProvider = themeProvider,
        )
    }

    override fun createTransactionsViewModel(
        navigationData: TeamSectionsNavigationData,
        teamDetailsListener: TeamDetailsListener
    ): SectionsViewModel {
        return TeamPlayerSectionsViewModelImpl(
            navigationData = navigationData,
            i18N = i18n,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsUseCase,
            sectionsUseCase = transactionsUseCase,
            configurationUseCase = configurationUseCase,
            emptyViewModelFactory = emptyViewModelFactory,
            emptyViewData = EmptyViewData(
                imageResource = ZenvaZoImageResources.ERROR_ICON,
                title = KWordTranslation.NO_CONTENT_DESCRIPTION,
            ),
            analyticsConst = "transactions",
            teamDetailsListener = teamDetailsListener
        )
    }

    override fun createWidgetsViewModel(
        navigationData: WidgetsNavigationData,
        listener: WidgetsListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        analyticsContext: MutablePublisher<AnalyticsContext>,
        themeProvider: ThemeProvider
    ): WidgetsViewModel {
        return WidgetsViewModelImpl(
            navigationData = navigationData,
            analyticsContext = analyticsContext,
            widgetsUseCase = widgetsUseCase,
            configurationUseCase = configurationUseCase,
            emptyViewModelFactory = emptyViewModelFactory,
            errorUseCase = errorUseCase,
            listener = listener,
            cancellableManager = cancellableManager,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested,
            userPreferencesRepository = userPreferencesUseCase,
            analyticsUseCase = analyticsUseCase,
            themeProvider = themeProvider,
            i18N = i18n
        )
    }
}
