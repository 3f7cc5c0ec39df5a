package com.evtara.media.sdk.factories

import com.evtara.media.articles.usecase.AcFontSizeUseCase
import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModelController
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.model.configuration.videoplayerpage.VideoPlayerPageConfiguration
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.streams.PublisherWatcher
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.FavouritesFeedUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.IapPlanTabsUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCase
import com.evtara.media.sdk.usecase.LeagueEventDetailsVisibilityUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.RandomStringUseCase
import com.evtara.media.sdk.usecase.ScoreboardUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.ScoresUseCase
import com.evtara.media.sdk.usecase.StandingsUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.usecase.StatsFiltersUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.TimelineUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.usecase.betting.BetSlipRemoveFABUseCase
import com.evtara.media.sdk.usecase.deeplink.DeeplinkUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusPagesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.usecase.iap.BuyIAPProductUseCase
import com.evtara.media.sdk.usecase.iap.IAPPlanChangeHeaderUseCase
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.usecase.iap.impl.IAPSubscriptionErrorUseCaseImpl
import com.evtara.media.sdk.usecase.tutorial.BetSlipTutorialUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoPlayerPageNavigationDataUseCase
import com.evtara.media.sdk.usecase.widgets.ScheduleLeagueSeasonEventUseCase
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModelController
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModelController
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModelController
import com.evtara.media.sdk.viewmodel.comments.details.CommentsDetailsNavigationData
import com.evtara.media.sdk.viewmodel.comments.details.CommentsDetailsViewModelController
import com.evtara.media.sdk.viewmodel.comments.details.CommentsDetailsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.comments.login.CommentsLoginViewModelController
import com.evtara.media.sdk.viewmodel.comments.login.CommentsLoginViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.common.LegacyViewModelController
import com.evtara.media.sdk.viewmodel.common.LegacyViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.common.TabbingSectionViewModelController
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.dialog.DialogViewModelController
import com.evtara.media.sdk.viewmodel.dialog.DialogViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.TeamDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.impl.HighlightsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.impl.HighlightsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.eventdetails.impl.LeagueEventDetailsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesNavigationData
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModelController
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusViewModelController
import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelController
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsViewModelController
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeViewModelController
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalUrlsNavigationData
import com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebViewModelController
import com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanListViewModelController
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanListViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemSeparatorViewModelFactory
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModelController
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModelController
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelController
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModelController
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.injuries.TeamInjuriesViewModelController
import com.evtara.media.sdk.viewmodel.injuries.TeamInjuriesViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersNavigationData
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModelController
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.leagues.LeagueSectionsNavigationData
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModelController
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsNavigationData
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModelController
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeViewModelController
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModelController
import com.evtara.media.sdk.viewmodel.newsfeed.FavouritesFeedViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedViewModelController
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelController
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerNavigationData
import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerViewModelController
import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsNavigationData
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModelController
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardNavigationData
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModelController
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.scoreboard.ScoresViewModelController
import com.evtara.media.sdk.viewmodel.scoreboard.scores.ScoresNavigationData
import com.evtara.media.sdk.viewmodel.scoreboard.scores.ScoresViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.settings.SettingsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.settings.dialog.MobileNetworksConfirmationDialogViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.splash.SponsoredSplashPageViewModelController
import com.evtara.media.sdk.viewmodel.splash.SponsoredSplashPageViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.statistics.StatisticsNavigationData
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelController
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.statistics.advancedstatistics.AdvancedStatisticsNavigationData
import com.evtara.media.sdk.viewmodel.statistics.advancedstatistics.AdvancedStatisticsViewModelController
import com.evtara.media.sdk.viewmodel.statistics.advancedstatistics.AdvancedStatisticsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.statistics.roster.RosterViewModelController
import com.evtara.media.sdk.viewmodel.statistics.roster.impl.RosterViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.statistics.standings.StandingsViewModelController
import com.evtara.media.sdk.viewmodel.statistics.standings.impl.StandingsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.survey.app.AppSurveyDialogViewModelController
import com.evtara.media.sdk.viewmodel.survey.app.AppSurveyDialogViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TeamScoreboardViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.TeamScoreboardViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TeamSectionsNavigationData
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.timeline.TimelineNavigationData
import com.evtara.media.sdk.viewmodel.timeline.controller.TimelineViewModelController
import com.evtara.media.sdk.viewmodel.timeline.controller.TimelineViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerViewModelController
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerViewModelController
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerViewModelController
import com.evtara.media.sdk.viewmodel.tutorial.BetSlipTutorialViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelController
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelController
import com.evtara.media.sdk.viewmodel.widgets.WidgetsNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModelController
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModelControllerImpl
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModelController
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.IAPInitialStepUseCase
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.streams.MultiLanguageI18N
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Registered with Koin as a single instance, so every screen shares this factory. Each method
 * still builds a new controller on every call; nothing is cached between calls.
 */
@Single
internal class BellViewModelControllerFactoryImpl(
    @Named("JSON_CONFIG") private val json: Json,
    private val numberFormatter: NumberFormatter,
    private val backgroundDispatchQueue: TrikotDispatchQueue,
    private val timerFactory: TimerFactory,
    private val iapInitialStepUseCase: IAPInitialStepUseCase,
    private val errorUseCase: ErrorUseCase,
    private val iAPErrorUseCase: IAPSubscriptionErrorUseCaseImpl,
    private val tokenUseCase: TokenUseCase,
    private val subscriptionInfoUseCase: SubscriptionInfoUseCase,
    private val authenticationUseCase: UmAuthenticationUseCase,
    private val iapPlanTabsUseCase: IapPlanTabsUseCase,
    private val iapPlansUseCase: IapPlansUseCase,
    private val buyIAPProductUseCase: BuyIAPProductUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val platform: Platform,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val adInsertionUseCase: AdInsertionUseCase,
    private val favouritesFeedUseCase: FavouritesFeedUseCase,
    private val multiLanguageI18N: MultiLanguageI18N,
    private val analyticsUseCase: AnalyticsUseCase,
    private val favouritesUseCase: FavouritesUseCase,
    private val deviceInfo: DeviceInfo,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val statsUseCase: StatsUseCase,
    private val standingsUseCase: StandingsUseCase,
    private val statsFiltersUseCase: StatsFiltersUseCase,
    private val gameStatusUseCases: GameStatusUseCases,
    private val gameStatusHeaderUseCase: GameStatusHeaderUseCase,
    private val brand: Brand,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val dateProvider: DateProvider,
    private val scoreboardUseCase: ScoreboardUseCase,
    private val highlightsUseCase: HighlightsUseCase,
    private val teamGameViewModelFactory: TeamGameViewModelFactory,
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val viewModelFactory: ViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val commentsAuthenticationUseCase: CommentsAuthenticationUseCase,
    private val publisherWatcher: PublisherWatcher,
    private val statsTableFactory: StatsTableFactory,
    private val vmdViewModelFactory: VMDViewModelFactory,
    private val environmentUseCase: EnvironmentUseCase,
    private val statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
    private val scoresUseCase: ScoresUseCase,
    private val gameStatusPagesUseCase: GameStatusPagesUseCase,
    private val navigationBarViewModelFactory: NavigationBarViewModelFactory,
    private val emptyViewModelFactory: EmptyViewModelFactory,
    private val scheduleLeagueSeasonEventUseCase: ScheduleLeagueSeasonEventUseCase,
    private val eventDetailsViewModelFactory: EventDetailsViewModelFactory,
    private val immersiveARHeaderUseCase: ImmersiveARHeaderUseCase,
    private val separatorFactory: PlanListItemSeparatorViewModelFactory,
    private val timelineUseCase: TimelineUseCase,
    private val planChangeHeaderUseCase: IAPPlanChangeHeaderUseCase,
    private val notablePlaysFactory: NotablePlayViewModelFactory,
    private val tokenRepository: TokenRepository,
    private val subscriptionDataAggregatorUseCase: SubscriptionDataAggregatorUseCase,
    private val umAccountLinkingInfoUseCase: UMAccountLinkingInfoUseCase,
    private val scoreboardViewModelFactory: ScoreboardViewModelFactory,
    private val leagueEventDetailsVisibilityUseCase: LeagueEventDetailsVisibilityUseCase,
    private val betSlipRemoveFABUseCase: BetSlipRemoveFABUseCase,
    private val betSlipTutorialUseCase: BetSlipTutorialUseCase,
    private val randomStringUseCase: RandomStringUseCase,
    private val emailConfirmationStatusUseCase: UmEmailConfirmationStatusUseCase,
    private val videoPlayerPageNavigationDataUseCase: VideoPlayerPageNavigationDataUseCase,
    private val sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    private val applicationStatePublisher: ApplicationStatePublisher,
    private val deeplinkUseCase: DeeplinkUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
) : BellViewModelControllerFactory, KoinComponent {

    // Read on every access, so each controller gets the language that is current at the moment it
    // is created. Controllers handed `multiLanguageI18N` get the multi-language object itself, not
    // this snapshot. Keep that split in mind before swapping one for the other.
    private val i18N: I18N
        get() = multiLanguageI18N.currentI18N

    // Resolved lazily through Koin on first access instead of through the constructor. Only
    // `settingsViewModelController` reads it, so the lookup happens when that screen is first
    // built. If no definition is registered, the failure shows up there, not at startup.
    private val acFontSizeUseCase by inject<AcFontSizeUseCase>()

    // Same wiring as the `serializedData` overload below, except no navigation data is passed. Any
    // new dependency must be added to both overloads.
    override fun iapPlanChangeViewModelController(): IAPPlanChangeViewModelController =
        IAPPlanChangeViewModelControllerImpl(
            i18N = multiLanguageI18N,
            numberFormatter = numberFormatter,
            analyticsUseCase = analyticsUseCase,
            environmentUseCase = environmentUseCase,
            tokenRepository = tokenRepository,
            brand = brand,
            platform = platform,
            planChangeHeaderUseCase = planChangeHeaderUseCase,
            viewModelFactory = viewModelFactory,
            subscriptionDataAggregatorUseCase = subscriptionDataAggregatorUseCase,
        )

    // The no-argument form always opens with the `AllPlans` filter. The overload that takes
    // `serializedData` lets the caller choose the filter.
    override fun iapPlanSelectionViewModelController(): IAPPlanSelectionViewModelController =
        iapPlanSelectionViewModelControllerBuilder(IAPListNavigationData(IAPSubscriptionFilter.AllPlans))

    // Same dependencies as the overload that decodes `ManageSubscriptionsNavigationData`. This
    // form does not pass navigation data, so the controller's own default applies.
    override fun manageSubscriptionsViewModelController(): ManageSubscriptionsViewModelController = ManageSubscriptionsViewModelController(playbackAuthenticationUseCase, configurationUseCase, vmdViewModelFactory, analyticsUseCase)

    // Every `serializedData` overload decodes with `JsonParserFactory.navigation` before building
    // the controller. With kotlinx.serialization, malformed or mismatched input throws from
    // `decodeFromString`, and the exception reaches the caller. In that case no controller is
    // created.
    override fun favouritesFeedViewModelController(serializedData: String) = FavouritesFeedViewModelControllerImpl(
        navigationData = JsonParserFactory.navigation.decodeFromString(
            NewsFeedNavigationData.serializer(),
            serializedData
        ),
        favouritesFeedUseCase = favouritesFeedUseCase,
        favouritesUseCase = favouritesUseCase,
        adInsertionUseCase = adInsertionUseCase,
        emptyViewModelFactory = emptyViewModelFactory,
        i18N = i18N
    )

    // Declared to return the concrete Impl type, unlike its overload, so callers of this form can
    // reach members that are not on the interface.
    override fun iapPlanListViewModelController(): IAPPlanListViewModelControllerImpl =
        iapPlanListViewModelControllerBuilder(IAPListNavigationData(subscriptionFilter = IAPSubscriptionFilter.AllPlans))

    // Decodes the list navigation data and reuses the same builder as the no-argument form. Both
    // entry points therefore always get identical dependencies.
    override fun iapPlanSelectionViewModelController(serializedData: String): IAPPlanSelectionViewModelController = iapPlanSelectionViewModelControllerBuilder(
        JsonParserFactory.navigation.decodeFromString(
            IAPListNavigationData.serializer(),
            serializedData
        )
    )

    // Receives the `i18N` snapshot, so the dialog keeps the language that was active when it
    // opened.
    override fun mobileNetworksConfirmationDialogViewModelController(): MobileNetworksConfirmationDialogViewModelControllerImpl = MobileNetworksConfirmationDialogViewModelControllerImpl(
        i18N = i18N,
        brand = brand,
        userPreferencesUseCase = userPreferencesUseCase,
        configurationUseCase = configurationUseCase
    )

    // The only place that reads `acFontSizeUseCase`, which triggers its lazy Koin lookup.
    override fun settingsViewModelController(): SettingsViewModelControllerImpl =
        SettingsViewModelControllerImpl(
            i18N = i18N,
            tokenUseCase = tokenUseCase,
            subscriptionInfoUseCase = subscriptionInfoUseCase,
            authenticationUseCase = authenticationUseCase,
            commentsAuthenticationUseCase = commentsAuthenticationUseCase,
            restorePurchaseUseCase = restorePurchaseUseCase,
            analyticsUseCase = analyticsUseCase,
            configurationUseCase = configurationUseCase,
            userPreferencesUseCase = userPreferencesUseCase,
            acFontSizeUseCase = acFontSizeUseCase,
            deviceInfo = deviceInfo,
            brand = brand,
            umAccountLinkingInfoUseCase = umAccountLinkingInfoUseCase
        )

    // Shares `iapPlanListViewModelControllerBuilder` with the no-argument form. Only the
    // navigation data differs.
    override fun iapPlanListViewModelController(serializedData: String): IAPPlanListViewModelController = iapPlanListViewModelControllerBuilder(
        JsonParserFactory.navigation.decodeFromString(
            IAPListNavigationData.serializer(),
            serializedData
        )
    )

    // Uses the reified `decodeFromString<T>` form. It decodes the same way as the explicit
    // `serializer()` calls elsewhere.
    override fun manageSubscriptionsViewModelController(serializedData: String): ManageSubscriptionsViewModelController = ManageSubscriptionsViewModelController(
        playbackAuthenticationUseCase,
        configurationUseCase,
        vmdViewModelFactory,
        analyticsUseCase,
        navigationData = JsonParserFactory.navigation.decodeFromString<ManageSubscriptionsNavigationData>(serializedData)
    )

    // Mirrors the no-argument overload, plus the decoded `IAPListNavigationData`. Keep the two
    // argument lists in step.
    override fun iapPlanChangeViewModelController(serializedData: String): IAPPlanChangeViewModelController =
        IAPPlanChangeViewModelControllerImpl(
            i18N = multiLanguageI18N,
            numberFormatter = numberFormatter,
            analyticsUseCase = analyticsUseCase,
            environmentUseCase = environmentUseCase,
            tokenRepository = tokenRepository,
            brand = brand,
            platform = platform,
            planChangeHeaderUseCase = planChangeHeaderUseCase,
            viewModelFactory = viewModelFactory,
            subscriptionDataAggregatorUseCase = subscriptionDataAggregatorUseCase,
            navigationData = JsonParserFactory.navigation.decodeFromString<IAPListNavigationData>(serializedData),
        )

    // Shared by both plan-list overloads. It passes `iAPErrorUseCase`, not the general
    // `errorUseCase`, so IAP screens keep their own error handling.
    private fun iapPlanListViewModelControllerBuilder(iapNavigationData: IAPListNavigationData) =
        IAPPlanListViewModelControllerImpl(
            i18N = multiLanguageI18N,
            tokenUseCase = tokenUseCase,
            planTabsUseCase = iapPlanTabsUseCase,
            plansUseCase = iapPlansUseCase,
            errorUseCase = iAPErrorUseCase,
            numberFormatter = numberFormatter,
            analyticsUseCase = analyticsUseCase,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            separatorFactory = separatorFactory,
            iapListNavigationData = iapNavigationData
        )

    // Shared by both plan-selection overloads. Like the list builder, it uses `iAPErrorUseCase`
    // and the multi-language `I18N`.
    private fun iapPlanSelectionViewModelControllerBuilder(iapNavigationData: IAPListNavigationData) =
        IAPPlanSelectionViewModelControllerImpl(
            i18N = multiLanguageI18N,
            numberFormatter = numberFormatter,
            buyIAPProductUseCase = buyIAPProductUseCase,
            configurationUseCase = configurationUseCase,
            restorePurchaseUseCase = restorePurchaseUseCase,
            emailConfirmationStatusUseCase = emailConfirmationStatusUseCase,
            tokenUseCase = tokenUseCase,
            analyticsUseCase = analyticsUseCase,
            environmentUseCase = environmentUseCase,
            brand = brand,
            platform = platform,
            planTabsUseCase = iapPlanTabsUseCase,
            plansUseCase = iapPlansUseCase,
            errorUseCase = iAPErrorUseCase,
            viewModelFactory = viewModelFactory,
            navigationBarViewModelFactory = navigationBarViewModelFactory,
            separatorFactory = separatorFactory,
            selectionNavigationData = iapNavigationData,
            subscriptionDataAggregatorUseCase = subscriptionDataAggregatorUseCase,
        )

    override fun accountLinkingViewModelController(serializedData: String): AccountLinkingViewModelController = AccountLinkingViewModelController(
        vmdViewModelFactory,
        JsonParserFactory.navigation.decodeFromString<AccountLinkingNavigationData>(serializedData)
    )

    override fun accountWelcomeViewModelController(serializedData: String): AccountWelcomeViewModelController = AccountWelcomeViewModelController(
        vmdViewModelFactory,
        analyticsUseCase,
        tokenRepository,
        playbackAuthenticationUseCase,
        configurationUseCase,
        JsonParserFactory.navigation.decodeFromString<AccountWelcomeNavigationData>(serializedData)
    )

    override fun advancedStatisticsViewModelController(serializedData: String): AdvancedStatisticsViewModelController = AdvancedStatisticsViewModelControllerImpl(
        advancedStatisticsNavigationData = JsonParserFactory.navigation.decodeFromString(
            AdvancedStatisticsNavigationData.serializer(),
            serializedData
        ),
        viewModelFactory = viewModelFactory,
        statisticsTableConfigurationUseCase = statisticsTableConfigurationUseCase
    )

    override fun appSurveyDialogViewModelController(serializedData: String): AppSurveyDialogViewModelController = AppSurveyDialogViewModelControllerImpl(
        viewData = JsonParserFactory.navigation.decodeFromString(
            AppSurveyViewData.serializer(),
            serializedData
        ),
        analyticsUseCase = analyticsUseCase,
        viewModelFactory = viewModelFactory,
        i18n = i18N
    )

    override fun betSlipPageViewModelController(): BetSlipPageViewModelController = BetSlipPageViewModelController(
        viewModelFactory = vmdViewModelFactory,
        userPreferences = userPreferencesUseCase,
        removeFabUseCase = betSlipRemoveFABUseCase,
        analytics = analyticsUseCase,
        translator = i18N
    )

    override fun betSlipTutorialViewModelController(): BetSlipTutorialViewModelController = BetSlipTutorialViewModelController(
        vmdViewModelFactory,
        betSlipTutorialUseCase
    )

    override fun betSlipViewModelController() = BetSlipViewModelController(vmdViewModelFactory, userPreferencesUseCase)

    override fun bettingWidgetConfirmationDialogViewModelController(serializedData: String) = BettingWidgetConfirmationDialogViewModelController(
        navigationData = JsonParserFactory.navigation.decodeFromString(
            BettingConfirmationDialogNavigationData.serializer(),
            serializedData
        ),
        viewModelFactory = vmdViewModelFactory
    )

    // Arguments are positional, so their order must match the constructor: navigation data,
    // analytics, configuration, comments authentication, platform.
    override fun commentsDetailsViewModelController(serializedData: String): CommentsDetailsViewModelController = CommentsDetailsViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            CommentsDetailsNavigationData.serializer(),
            serializedData
        ), analyticsUseCase, configurationUseCase, commentsAuthenticationUseCase, platform
    )

    override fun commentsLoginViewModelController(): CommentsLoginViewModelController = CommentsLoginViewModelControllerImpl(
        analyticsUseCase = analyticsUseCase,
        configurationUseCase = configurationUseCase,
        commentsAuthenticationUseCase = commentsAuthenticationUseCase,
        platform = platform
    )

    // The parameter is named `serializedString`, unlike the `serializedData` used elsewhere.
    // Callers passing it by name must use this spelling.
    override fun confirmationDialogViewModelController(serializedString: String): ConfirmationDialogViewModelController =
        ConfirmationDialogViewModelController(
            navigationData = JsonParserFactory.navigation.decodeFromString(
                ConfirmationDialogNavigationData.serializer(),
                serializedString
            ),
            viewModelFactory = vmdViewModelFactory
        )

    override fun customFeedViewModelController(serializedData: String): CustomFeedViewModelController = CustomFeedViewModelController(
        navigationData = JsonParserFactory.navigation.decodeFromString(
            NewsFeedNavigationData.serializer(),
            serializedData
        ),
        viewModelFactory = vmdViewModelFactory
    )

    override fun debugViewModelController(): DebugViewModelController =
        DebugViewModelController(
            i18N = i18N,
            autoPlayActionFactory = autoPlayActionFactory,
            viewModelFactory = vmdViewModelFactory
        )

    override fun dialogViewModelController(serializedData: String): DialogViewModelController =
        DialogViewModelControllerImpl(
            JsonParserFactory.navigation.decodeFromString(
                DialogViewData.serializer(),
                serializedData
            )
        )

    override fun draftTrackerViewModelController(serializedData: String): DraftTrackerViewModelController = DraftTrackerViewModelController(
        viewModelFactory = vmdViewModelFactory,
        navigationData = JsonParserFactory.navigation.decodeFromString(
            DraftTrackerNavigationData.serializer(),
            serializedData
        ),
        analyticsUseCase = analyticsUseCase,
        deeplinkUseCase = deeplinkUseCase,
        applicationStatePublisher = applicationStatePublisher
    )

    // Passes only `genericTeamGameStatusUseCase` out of the `gameStatusUseCases` bundle.
    // `leagueEventDetailsViewModelController` and `leagueSeasonDetailsViewModelController` receive
    // the whole bundle instead.
    override fun feedGameStatusViewModelController(serializedData: String): FeedGameStatusViewModelController = FeedGameStatusViewModelControllerImpl(
        navigationData = JsonParserFactory.navigation.decodeFromString(
            GameStatusNavigationData.serializer(),
            serializedData
        ),
        i18N = i18N,
        gameStatusHeaderUseCase = gameStatusHeaderUseCase,
        teamGameViewModelFactory = teamGameViewModelFactory,
        genericGameStatusUseCase = gameStatusUseCases.genericTeamGameStatusUseCase,
        configurationUseCase = configurationUseCase,
        imageProviderUseCase = imageProviderUseCase,
        brand = brand,
        applicationStatePublisher = applicationStatePublisher
    )

    override fun freeAgencyTrackerViewModelController(serializedData: String): FreeAgencyTrackerViewModelController = FreeAgencyTrackerViewModelController(
        viewModelFactory = vmdViewModelFactory,
        navigationData = JsonParserFactory.navigation.decodeFromString(
            FreeAgencyTrackerNavigationData.serializer(),
            serializedData
        ),
        analyticsUseCase = analyticsUseCase,
        deeplinkUseCase = deeplinkUseCase,
        applicationStatePublisher = applicationStatePublisher
    )

    // Positional arguments. After `configurationUseCase`, their order must match the constructor
    // exactly: `i18N`, `errorUseCase`, analytics, playback authentication, auto-play, empty view
    // factory.
    override fun highlightsViewModelController(serializedData: String): HighlightsViewModelController =
        HighlightsViewModelControllerImpl(
            JsonParserFactory.navigation.decodeFromString(
                HighlightsNavigationData.serializer(),
                serializedData
            ),
            highlightsUseCase,
            configurationUseCase,
            i18N, errorUseCase, analyticsUseCase, playbackAuthenticationUseCase, autoPlayActionFactory, emptyViewModelFactory
        )

    // Decodes the same `NewsFeedNavigationData` type used by the news, favourites and custom
    // feeds. One serialized payload can open any of those screens.
    override fun homeFeedViewModelController(serializedData: String): HomeFeedViewModelController = HomeFeedViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            NewsFeedNavigationData.serializer(),
            serializedData
        ),
        analyticsUseCase, viewModelFactory, playbackAuthenticationUseCase
    )

    override fun iapLegalWebViewModelController(serializedData: String): IAPLegalWebViewModelController =
        IAPLegalWebViewModelControllerImpl(
            navigationDataIAP = JsonParserFactory.navigation.decodeFromString(
                IAPLegalUrlsNavigationData.serializer(),
                serializedData
            ),
            configurationUseCase = configurationUseCase,
            analyticsUseCase = analyticsUseCase,
            dynamicI18N = multiLanguageI18N,
            navigationBarViewModelFactory = navigationBarViewModelFactory
        )

    override fun iapPlanSelectionDowngradeDialogViewModelController(serializedData: String): IAPPlanSelectionDowngradeDialogViewModelController =
        IAPPlanSelectionDowngradeDialogViewModelController(
            viewModelFactory = vmdViewModelFactory,
            analyticsUseCase = analyticsUseCase,
            navigationData = JsonParserFactory.navigation.decodeFromString(
                IAPPlanSelectionDowngradeDialogNavigationData.serializer(),
                serializedData
            ),
        )

    override fun leagueDetailsViewModelController(serializedData: String): LeagueDetailsViewModelController =
        LeagueDetailsViewModelControllerImpl(
            JsonParserFactory.navigation.decodeFromString(
                LeagueDetailsNavigationData.serializer(),
                serializedData
            ), viewModelFactory, analyticsUseCase
        )

    override fun leagueEventDetailsViewModelController(serializedData: String): LeagueEventDetailsViewModelController = LeagueEventDetailsViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            LeagueEventDetailsNavigationData.serializer(),
            serializedData
        ),
        gameStatusUseCases = gameStatusUseCases,
        brand = brand,
        i18N = i18N,
        teamGameViewModelFactory = teamGameViewModelFactory,
        errorUseCase = errorUseCase,
        analyticsUseCase = analyticsUseCase,
        configurationUseCase = configurationUseCase,
        playbackAuthenticationUseCase = playbackAuthenticationUseCase,
        autoPlayActionFactory = autoPlayActionFactory,
        publisherWatcher = publisherWatcher,
        gameStatusHeaderUseCase = gameStatusHeaderUseCase,
        gameStatusPagesUseCase = gameStatusPagesUseCase,
        navigationBarViewModelFactory = navigationBarViewModelFactory,
        eventDetailsViewModelFactory = eventDetailsViewModelFactory,
        viewModelFactory = viewModelFactory,
        immersiveARHeaderUseCase = immersiveARHeaderUseCase,
        leagueEventDetailsVisibilityUseCase = leagueEventDetailsVisibilityUseCase,
        applicationStatePublisher = applicationStatePublisher
    )

    override fun leagueInjuriesViewModelController(serializedData: String): LeagueInjuriesViewModelController =
        LeagueInjuriesViewModelControllerImpl(
            JsonParserFactory.navigation.decodeFromString(
                LeagueSectionsNavigationData.serializer(),
                serializedData
            ), analyticsUseCase, viewModelFactory
        )

    // Navigation data is the last positional argument here, not the first as in most Impl
    // constructors.
    override fun leagueLeadersViewModelController(serializedData: String): LeagueLeadersViewModelController =
        LeagueLeadersViewModelControllerImpl(
            analyticsUseCase, viewModelFactory, JsonParserFactory.navigation.decodeFromString(
                LeagueLeadersNavigationData.serializer(),
                serializedData
            )
        )

    // A long positional argument list whose order must match the constructor exactly. Adjacent use
    // cases here are of different types, so a reorder fails to compile rather than silently
    // swapping values.
    override fun leagueSeasonDetailsViewModelController(serializedData: String): LeagueSeasonDetailsViewModelController = LeagueSeasonDetailsViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            LeagueSeasonDetailsNavigationData.serializer(),
            serializedData
        ),
        viewModelFactory,
        playbackAuthenticationUseCase,
        analyticsUseCase,
        configurationUseCase,
        sportEventsRepositoryMapper,
        gameStatusPagesUseCase,
        scheduleLeagueSeasonEventUseCase,
        immersiveARHeaderUseCase,
        autoPlayActionFactory,
        gameStatusUseCases,
        brand,
        publisherWatcher,
        applicationStatePublisher
    )

    override fun leaguesViewModelController(): LeaguesViewModelController = LeaguesViewModelControllerImpl(viewModelFactory)

    override fun legacyViewModelController(): LegacyViewModelController = LegacyViewModelControllerImpl(
        playbackAuthenticationUseCase,
        analyticsUseCase,
        autoPlayActionFactory
    )

    override fun manageBDUDialogViewModelController(serializedData: String): ManageBDUDialogViewModelController = ManageBDUDialogViewModelController(
        navigationData = JsonParserFactory.navigation.decodeFromString(
            ManageBDUDialogDialogNavigationData.serializer(),
            serializedData
        ),
        viewModelFactory = vmdViewModelFactory
    )

    override fun manageFavouritesViewModelController(serializedData: String): ManageFavouritesViewModelController = ManageFavouritesViewModelControllerImpl(
        analyticsUseCase,
        viewModelFactory,
        JsonParserFactory.navigation.decodeFromString(
            ManageFavouritesNavigationData.serializer(),
            serializedData
        )
    )

    override fun multiplexViewModelController(serializedData: String): MultiplexViewModelController = MultiplexViewModelController(
        viewModelFactory = vmdViewModelFactory,
        autoPlayActionFactory = autoPlayActionFactory,
        navigationData = JsonParserFactory.navigation.decodeFromString(
            MultiplexNavigationData.serializer(),
            serializedData
        ),
        configurationUseCase = configurationUseCase,
        randomStringUseCase = randomStringUseCase
    )

    override fun newsFeedViewModelController(serializedData: String): NewsFeedViewModelController = NewsFeedViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            NewsFeedNavigationData.serializer(),
            serializedData
        ),
        viewModelFactory
    )

    override fun playerDetailsViewModelController(serializedData: String): PlayerDetailsViewModelController = PlayerDetailsViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            PlayerDetailsNavigationData.serializer(),
            serializedData
        ), viewModelFactory, analyticsUseCase
    )

    override fun privacyNoticeViewModelController(): PrivacyNoticeViewModelController = PrivacyNoticeViewModelController(vmdViewModelFactory)

    // The only builder with a parameter that takes a typed `RefreshPolicy` instead of a serialized
    // string, so nothing is decoded here.
    override fun refreshPageViewModelController(refreshPolicy: RefreshPolicy): RefreshPageViewModelController = RefreshPageViewModelControllerImpl(refreshPolicy)

    override fun rosterViewModelController(serializedData: String): RosterViewModelController = RosterViewModelControllerImpl(
        viewModelFactory,
        JsonParserFactory.navigation.decodeFromString(
            StatisticsNavigationData.serializer(),
            serializedData
        ),
        statisticsTableConfigurationUseCase
    )

    // Differs from `scoresViewModelController` by also taking `imageProviderUseCase` and
    // `favouritesUseCase`. The two share the same positional order otherwise.
    override fun scoreboardViewModelController(serializedData: String): ScoreboardViewModelController = ScoreboardViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            ScoreboardNavigationData.serializer(),
            serializedData
        ),
        scoreboardUseCase,
        timezoneOffsetProvider,
        dateProvider,
        i18N,
        configurationUseCase,
        imageProviderUseCase,
        errorUseCase,
        analyticsUseCase,
        favouritesUseCase,
        playbackAuthenticationUseCase,
        scoresUseCase,
        scoreboardViewModelFactory
    )

    override fun scoresViewModelController(serializedData: String): ScoresViewModelController = ScoresViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            ScoresNavigationData.serializer(),
            serializedData
        ),
        scoreboardUseCase,
        timezoneOffsetProvider,
        dateProvider,
        i18N,
        configurationUseCase,
        errorUseCase,
        analyticsUseCase,
        playbackAuthenticationUseCase,
        scoresUseCase,
        scoreboardViewModelFactory
    )

    override fun sponsoredSplashPageViewModelController(): SponsoredSplashPageViewModelController = SponsoredSplashPageViewModelControllerImpl(
        configurationUseCase,
        analyticsUseCase,
        userPreferencesUseCase,
        timezoneOffsetProvider
    )

    // Shares `StatisticsNavigationData` with statistics and roster. This one takes
    // `standingsUseCase` where statistics takes `statsFiltersUseCase`, both in second position.
    override fun standingsViewModelController(serializedData: String): StandingsViewModelController = StandingsViewModelControllerImpl(
        statsUseCase,
        standingsUseCase,
        JsonParserFactory.navigation.decodeFromString(
            StatisticsNavigationData.serializer(),
            serializedData
        ),
        backgroundDispatchQueue,
        i18N,
        errorUseCase,
        analyticsUseCase,
        emptyViewModelFactory,
        statsTableFactory,
        statisticsTableConfigurationUseCase
    )

    // Same positional layout as `standingsViewModelController`, with `statsFiltersUseCase` second.
    // Both run work on `backgroundDispatchQueue`.
    override fun statisticsViewModelController(serializedData: String): StatisticsViewModelController = StatisticsViewModelControllerImpl(
        statsUseCase,
        statsFiltersUseCase,
        JsonParserFactory.navigation.decodeFromString(
            StatisticsNavigationData.serializer(),
            serializedData
        ),
        backgroundDispatchQueue,
        i18N,
        errorUseCase,
        analyticsUseCase,
        emptyViewModelFactory,
        statsTableFactory,
        statisticsTableConfigurationUseCase
    )

    override fun tabbingSectionViewModelController(): TabbingSectionViewModelController = TabbingSectionViewModelController()

    override fun teamDetailsViewModelController(serializedData: String): TeamDetailsViewModelController = TeamDetailsViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            TeamDetailsNavigationData.serializer(),
            serializedData
        ), viewModelFactory, analyticsUseCase
    )

    override fun teamInjuriesViewModelController(serializedData: String): TeamInjuriesViewModelController = TeamInjuriesViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            TeamSectionsNavigationData.serializer(),
            serializedData
        ), analyticsUseCase, viewModelFactory
    )

    // Decodes `TeamSectionsNavigationData`, the same type used by team injuries and transactions.
    override fun teamScoreboardViewModelController(serializedData: String): TeamScoreboardViewModelController = TeamScoreboardViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            TeamSectionsNavigationData.serializer(),
            serializedData
        ),
        playbackAuthenticationUseCase,
        analyticsUseCase,
        viewModelFactory
    )

    override fun timelineViewModelController(serializedData: String): TimelineViewModelController = TimelineViewModelControllerImpl(
        i18N,
        JsonParserFactory.navigation.decodeFromString(
            TimelineNavigationData.serializer(),
            serializedData
        ),
        analyticsUseCase,
        errorUseCase,
        timelineUseCase,
        playbackAuthenticationUseCase,
        notablePlaysFactory
    )

    override fun tradeTrackerViewModelController(serializedData: String): TradeTrackerViewModelController = TradeTrackerViewModelController(
        viewModelFactory = vmdViewModelFactory,
        navigationData = JsonParserFactory.navigation.decodeFromString(
            TradeTrackerNavigationData.serializer(),
            serializedData
        ),
        analyticsUseCase = analyticsUseCase,
        deeplinkUseCase = deeplinkUseCase,
        applicationStatePublisher = applicationStatePublisher
    )

    override fun transactionsViewModelController(serializedData: String): TransactionsViewModelController = TransactionsViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            TeamSectionsNavigationData.serializer(),
            serializedData
        ), analyticsUseCase, viewModelFactory
    )

    // The video player page configuration is read once, when the controller is created. Later
    // configuration updates do not reach an existing controller. A null configuration or page
    // section falls back to a default-constructed `VideoPlayerPageConfiguration`.
    override fun videoPlayerPageViewModelController(serializedData: String): VideoPlayerPageViewModelController = VideoPlayerPageViewModelController(
        viewModelFactory = vmdViewModelFactory,
        autoPlayActionFactory = autoPlayActionFactory,
        analyticsUseCase = analyticsUseCase,
        videoPlayerPageNavigationDataUseCase = videoPlayerPageNavigationDataUseCase,
        configuration = configurationUseCase.currentConfiguration?.videoPlayerPageConfiguration ?: VideoPlayerPageConfiguration(),
        videoPlayerPageNavigationData = JsonParserFactory.navigation.decodeFromString(
            VideoPlayerPageNavigationData.serializer(),
            serializedData
        ),
        i18N = i18N,
    )

    override fun videoPlayerViewModelController(serializedData: String): VideoPlayerViewModelController = VideoPlayerViewModelControllerImpl(
        JsonParserFactory.navigation.decodeFromString(
            VideoPlayerNavigationData.serializer(),
            serializedData
        ),
        playbackAuthenticationUseCase,
        analyticsUseCase
    )

    override fun videoPosterListViewModelController(serializedData: String): VideoPosterListViewModelController = VideoPosterListViewModelController(
        viewModelFactory = vmdViewModelFactory,
        autoPlayActionFactory = autoPlayActionFactory,
        analyticsUseCase = analyticsUseCase,
        navigationData = JsonParserFactory.navigation.decodeFromString(
            VideoPosterListNavigationData.serializer(),
            serializedData
        )
    )

    override fun videoThumbnailListViewModelController(serializedData: String): VideoThumbnailListViewModelController = VideoThumbnailListViewModelController(
        viewModelFactory = vmdViewModelFactory,
        autoPlayActionFactory = autoPlayActionFactory,
        analyticsUseCase = analyticsUseCase,
        navigationData = JsonParserFactory.navigation.decodeFromString(
            VideoThumbnailListNavigationData.serializer(),
            serializedData
        )
    )

    // Decodes straight into the configuration page type `LiveScheduleV1Page`, not into a dedicated
    // navigation data class. V2 below works the same way with `LiveScheduleV2Page`.
    override fun watchHubScheduleV1ViewModelController(serializedData: String): WatchHubScheduleV1ViewModelController = WatchHubScheduleV1ViewModelController(
        viewModelFactory = vmdViewModelFactory,
        autoPlayActionFactory = autoPlayActionFactory,
        liveSchedulePage = JsonParserFactory.navigation.decodeFromString<LiveScheduleV1Page>(
            serializedData
        )
    )

    override fun watchHubScheduleV2ViewModelController(serializedData: String): WatchHubScheduleV2ViewModelController = WatchHubScheduleV2ViewModelController(
        viewModelFactory = vmdViewModelFactory,
        autoPlayActionFactory = autoPlayActionFactory,
        liveSchedulePage = JsonParserFactory.navigation.decodeFromString<LiveScheduleV2Page>(
            serializedData
        ),
        analyticsUseCase = analyticsUseCase,
        applicationStatePublisher = applicationStatePublisher
    )

    override fun watchHubViewModelController(serializedData: String): WatchHubViewModelController = WatchHubViewModelController(
        viewModelFactory = vmdViewModelFactory,
        autoPlayActionFactory = autoPlayActionFactory,
        watchHubNavigationData = JsonParserFactory.navigation.decodeFromString<WatchHubNavigationData>(
            serializedData
        )
    )

    override fun widgetsViewModelController(serializedData: String): WidgetsViewModelController = WidgetsViewModelControllerImpl(
        playbackAuthenticationUseCase,
        analyticsUseCase,
        JsonParserFactory.navigation.decodeFromString(
            WidgetsNavigationData.serializer(),
            serializedData
        ), viewModelFactory
    )
}
