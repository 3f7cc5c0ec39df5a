package org.koin.ksp.generated

import com.evtara.media.sdk.viewmodel.widgets.BioInfoWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.LeadersWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.NewsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.PlayerActivityReportWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.PlayerAwardsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.PlayerScoutingReportWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.PlayerStatsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.PodiumWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.SoccerCardsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.StartingGridWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.SubstitutionsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.list.PlayerActivityReportItemViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.list.PlayerStatsItemViewModelFactory
import com.evtara.media.articles.bootstrap.AcAdvertisementResolver
import com.evtara.media.articles.bootstrap.AcCategoryResolver
import com.evtara.media.articles.factories.AcBodyWidgetViewModelFactory
import com.evtara.media.sdk.bootstrap.SportsAdvertisementResolver
import com.evtara.media.sdk.bootstrap.SportsCategoryResolver
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateFormatterFactoryImpl
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.DateParserFactoryImpl
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.date.DateProviderImpl
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.date.TimezoneOffsetProviderImpl
import com.evtara.media.sdk.factories.BellViewModelControllerFactory
import com.evtara.media.sdk.factories.BellViewModelControllerFactoryImpl
import com.evtara.media.sdk.factories.DeepLinkFactory
import com.evtara.media.sdk.factories.DeepLinkFactoryImpl
import com.evtara.media.sdk.factories.SportsArticleBodyWidgetNavigationDelegate
import com.evtara.media.sdk.factories.SportsArticleBodyWidgetViewModelFactory
import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.factories.SportsHttpRequestFactoryImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.factories.VMDViewModelFactoryImpl
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.factories.ViewModelFactoryImpl
import com.evtara.media.sdk.graphql.schedule.ScheduleApi
import com.evtara.media.sdk.helper.formatter.TimeFormatter
import com.evtara.media.sdk.http.BaseApi
import com.evtara.media.sdk.http.ConfigApi
import com.evtara.media.sdk.http.ContentApi
import com.evtara.media.sdk.http.DataApi
import com.evtara.media.sdk.http.UserManagementApi
import com.evtara.media.sdk.http.ViafouraApi
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.http.datacrunch.ScoreboardApi
import com.evtara.media.sdk.http.datacrunch.StatsApi
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.http.papi.PersonalizationApi
import com.evtara.media.sdk.http.sapi.SearchApi
import com.evtara.media.sdk.repository.BetSlipInfoRepository
import com.evtara.media.sdk.repository.BettingFuturesRepository
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.DraftTrackerRepository
import com.evtara.media.sdk.repository.FreeAgencyTrackerRepository
import com.evtara.media.sdk.repository.GameStatusRepository
import com.evtara.media.sdk.repository.IapPlanRepository
import com.evtara.media.sdk.repository.InAppRatingPlaybackRepository
import com.evtara.media.sdk.repository.LeagueEventDetailsVisibilityRepository
import com.evtara.media.sdk.repository.LeagueRepository
import com.evtara.media.sdk.repository.LiveScheduleRepository
import com.evtara.media.sdk.repository.LiveStreamsRepository
import com.evtara.media.sdk.repository.NewsFeedRepository
import com.evtara.media.sdk.repository.NextGenRosterRepository
import com.evtara.media.sdk.repository.OptimizelyRepository
import com.evtara.media.sdk.repository.PersonalizationRepository
import com.evtara.media.sdk.repository.PlayerRepository
import com.evtara.media.sdk.repository.PushNotificationsRepository
import com.evtara.media.sdk.repository.PushNotificationsRepositoryImpl
import com.evtara.media.sdk.repository.RosterRepository
import com.evtara.media.sdk.repository.ScheduleChannelsRepository
import com.evtara.media.sdk.repository.ScheduleEventsRepository
import com.evtara.media.sdk.repository.ScoreboardRepository
import com.evtara.media.sdk.repository.SearchRepository
import com.evtara.media.sdk.repository.StandingsRepository
import com.evtara.media.sdk.repository.StatsRepository
import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import com.evtara.media.sdk.repository.TapadRepository
import com.evtara.media.sdk.repository.TeamRepository
import com.evtara.media.sdk.repository.TradeTrackerRepository
import com.evtara.media.sdk.repository.UMAccountRepository
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.repository.VerifyIAPReceiptRepository
import com.evtara.media.sdk.repository.ViafouraRepository
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.sdk.repository.WidgetsRepository
import com.evtara.media.sdk.repository.impl.BetSlipInfoRepositoryImpl
import com.evtara.media.sdk.repository.impl.BettingFuturesRepositoryImpl
import com.evtara.media.sdk.repository.impl.ConfigurationRepositoryImpl
import com.evtara.media.sdk.repository.impl.DraftTrackerRepositoryImpl
import com.evtara.media.sdk.repository.impl.FreeAgencyTrackerRepositoryImpl
import com.evtara.media.sdk.repository.impl.GameStatusRepositoryImpl
import com.evtara.media.sdk.repository.impl.IapPlanRepositoryImpl
import com.evtara.media.sdk.repository.impl.InAppRatingPlaybackRepositoryImpl
import com.evtara.media.sdk.repository.impl.LeagueEventDetailsVisibilityRepositoryImpl
import com.evtara.media.sdk.repository.impl.LeagueRepositoryImpl
import com.evtara.media.sdk.repository.impl.LiveScheduleRepositoryImpl
import com.evtara.media.sdk.repository.impl.LiveStreamsRepositoryImpl
import com.evtara.media.sdk.repository.impl.NewsFeedRepositoryImpl
import com.evtara.media.sdk.repository.impl.NextGenRosterRepositoryImpl
import com.evtara.media.sdk.repository.impl.OptimizelyRepositoryImpl
import com.evtara.media.sdk.repository.impl.PersonalizationRepositoryImpl
import com.evtara.media.sdk.repository.impl.PlayerRepositoryImpl
import com.evtara.media.sdk.repository.impl.RosterRepositoryImpl
import com.evtara.media.sdk.repository.impl.ScheduleChannelsRepositoryImpl
import com.evtara.media.sdk.repository.impl.ScheduleEventsRepositoryImpl
import com.evtara.media.sdk.repository.impl.ScoreboardRepositoryImpl
import com.evtara.media.sdk.repository.impl.SearchRepositoryImpl
import com.evtara.media.sdk.repository.impl.StandingsRepositoryImpl
import com.evtara.media.sdk.repository.impl.StatsRepositoryImpl
import com.evtara.media.sdk.repository.impl.SurveyUserPreferencesRepositoryImpl
import com.evtara.media.sdk.repository.impl.TapadRepositoryImpl
import com.evtara.media.sdk.repository.impl.TeamRepositoryImpl
import com.evtara.media.sdk.repository.impl.TradeTrackerRepositoryImpl
import com.evtara.media.sdk.repository.impl.UMAccountRepositoryImpl
import com.evtara.media.sdk.repository.impl.UserPreferencesRepositoryImpl
import com.evtara.media.sdk.repository.impl.VerifyIAPReceiptRepositoryImpl
import com.evtara.media.sdk.repository.impl.ViafouraRepositoryImpl
import com.evtara.media.sdk.repository.impl.VideoPlaybackRepositoryImpl
import com.evtara.media.sdk.repository.impl.WatchHubWidgetsRepository
import com.evtara.media.sdk.repository.impl.WatchHubWidgetsRepositoryImpl
import com.evtara.media.sdk.repository.impl.WidgetsRepositoryImpl
import com.evtara.media.sdk.repository.localnotifications.TeamScheduleRepository
import com.evtara.media.sdk.repository.localnotifications.TeamScheduleRepositoryImpl
import com.evtara.media.sdk.repository.mapper.sports.LeagueRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.LeagueRepositoryMapperImpl
import com.evtara.media.sdk.repository.mapper.sports.PlayerRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.PlayerRepositoryMapperImpl
import com.evtara.media.sdk.repository.mapper.sports.RosterRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.RosterRepositoryMapperImpl
import com.evtara.media.sdk.repository.mapper.sports.ScoreboardRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.ScoreboardRepositoryMapperImpl
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapperImpl
import com.evtara.media.sdk.repository.mapper.sports.StandingsRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.StandingsRepositoryMapperImpl
import com.evtara.media.sdk.repository.mapper.sports.StatsRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.StatsRepositoryMapperImpl
import com.evtara.media.sdk.repository.mapper.sports.TeamRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.TeamRepositoryMapperImpl
import com.evtara.media.sdk.repository.mapper.sports.WidgetsRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.WidgetsRepositoryMapperImpl
import com.evtara.media.sdk.repository.nextgenstats.NexGenStatsRepository
import com.evtara.media.sdk.repository.nextgenstats.NexGenStatsRepositoryImpl
import com.evtara.media.sdk.repository.nextgenstats.NextGenGameStatusRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenGameStatusRepositoryImpl
import com.evtara.media.sdk.repository.nextgenstats.NextGenLeagueRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenLeagueRepositoryImpl
import com.evtara.media.sdk.repository.nextgenstats.NextGenPlayerRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenPlayerRepositoryImpl
import com.evtara.media.sdk.repository.nextgenstats.NextGenStandingsRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenStandingsRepositoryImpl
import com.evtara.media.sdk.repository.nextgenstats.NextGenTeamRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenTeamRepositoryImpl
import com.evtara.media.sdk.repository.nextgenstats.NextGenWidgetsRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenWidgetsRepositoryImpl
import com.evtara.media.sdk.repository.nextgenstats.ScoreboardNextGenRepository
import com.evtara.media.sdk.repository.nextgenstats.ScoreboardNextGenRepositoryImpl
import com.evtara.media.sdk.service.AnalyticsService
import com.evtara.media.sdk.service.AnalyticsServiceImpl
import com.evtara.media.sdk.service.BetSlipService
import com.evtara.media.sdk.service.DefaultStartupService
import com.evtara.media.sdk.service.InAppPurchaseService
import com.evtara.media.sdk.service.InAppRatingService
import com.evtara.media.sdk.service.LocalNotificationSchedulerService
import com.evtara.media.sdk.service.SmartIdService
import com.evtara.media.sdk.service.StartupService
import com.evtara.media.sdk.service.notifications.BrazePushNotificationService
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.service.onetrust.OneTrustConsentServiceImpl
import com.evtara.media.sdk.storage.FileManager
import com.evtara.media.sdk.storage.MultiPlatformFileManager
import com.evtara.media.sdk.storage.SafeSettings
import com.evtara.media.sdk.storage.SettingsState
import com.evtara.media.sdk.storage.SettingsStateImpl
import com.evtara.media.sdk.streams.PublisherWatcher
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.AdvancedStatisticsUseCase
import com.evtara.media.sdk.usecase.BetSlipUseCase
import com.evtara.media.sdk.usecase.BettingFuturesUseCase
import com.evtara.media.sdk.usecase.BrazeAccountUseCase
import com.evtara.media.sdk.usecase.CategoryResolutionUseCase
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.FavouritesFeedUseCase
import com.evtara.media.sdk.usecase.GetCommentsCountUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.HomeFeedAlgorithm
import com.evtara.media.sdk.usecase.HomeFeedAlgorithmProvider
import com.evtara.media.sdk.usecase.HomeFeedConverterUseCase
import com.evtara.media.sdk.usecase.HomeFeedDownloadUseCase
import com.evtara.media.sdk.usecase.HomeFeedGridAdInsertionUseCase
import com.evtara.media.sdk.usecase.HomeFeedMapperUseCase
import com.evtara.media.sdk.usecase.HomeFeedUseCase
import com.evtara.media.sdk.usecase.HomeFeedWidgetItemViewModelFactory
import com.evtara.media.sdk.usecase.HomeFeedWidgetViewModelFactory
import com.evtara.media.sdk.usecase.IapPlanTabsUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCaseImpl
import com.evtara.media.sdk.usecase.LeagueEventDetailsVisibilityUseCase
import com.evtara.media.sdk.usecase.LeagueInjuriesUseCase
import com.evtara.media.sdk.usecase.LeagueLeadersUseCase
import com.evtara.media.sdk.usecase.LeagueListItemUseCase
import com.evtara.media.sdk.usecase.LeaguesUseCase
import com.evtara.media.sdk.usecase.LiveStreamsUseCase
import com.evtara.media.sdk.usecase.ManageFavouritesOnboardingUseCase
import com.evtara.media.sdk.usecase.NewsFeedUseCase
import com.evtara.media.sdk.usecase.OverrideEnvironmentUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderUseCase
import com.evtara.media.sdk.usecase.PrivacyNoticeUseCase
import com.evtara.media.sdk.usecase.RandomStringUseCase
import com.evtara.media.sdk.usecase.RosterUseCase
import com.evtara.media.sdk.usecase.ScoreboardUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.ScoresUseCase
import com.evtara.media.sdk.usecase.SectionsUseCase
import com.evtara.media.sdk.usecase.ShowcasedEventUseCase
import com.evtara.media.sdk.usecase.SmartIdUseCase
import com.evtara.media.sdk.usecase.StandingsUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.usecase.StatsFiltersUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.SubscriptionInfoRefreshUseCase
import com.evtara.media.sdk.usecase.TapadUseCase
import com.evtara.media.sdk.usecase.TeamUseCase
import com.evtara.media.sdk.usecase.TimelineUseCase
import com.evtara.media.sdk.usecase.TrackerPickerUseCase
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.usecase.WatchHubUseCase
import com.evtara.media.sdk.usecase.WidgetConfigurationUseCase
import com.evtara.media.sdk.usecase.WidgetsUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCaseImpl
import com.evtara.media.sdk.usecase.account.UMAccountLinkingStatusUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingStatusUseCaseImpl
import com.evtara.media.sdk.usecase.account.UMAccountLinkingUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingUseCaseImpl
import com.evtara.media.sdk.usecase.account.UMAccountMigrationUseCase
import com.evtara.media.sdk.usecase.account.UMAccountMigrationUseCaseImpl
import com.evtara.media.sdk.usecase.account.UMExpireBduUseCase
import com.evtara.media.sdk.usecase.account.UMExpireBduUseCaseImpl
import com.evtara.media.sdk.usecase.account.UMUnlinkBduUseCase
import com.evtara.media.sdk.usecase.account.UMUnlinkBduUseCaseImpl
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.analytics.impl.AnalyticsUseCaseImpl
import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.FirebaseCrashlyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.MParticleAnalyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.NewRelicAnalyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.OptimizelyAnalyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.UserStatisticsAnalyticsReceiver
import com.evtara.media.sdk.usecase.analytics.receiver.WelredorAnalyticsReceiver
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyUseCase
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyUseCaseImpl
import com.evtara.media.sdk.usecase.betting.BetSlipClearingUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipClearingUseCaseImpl
import com.evtara.media.sdk.usecase.betting.BetSlipContentUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipContentUseCaseImpl
import com.evtara.media.sdk.usecase.betting.BetSlipCountUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipCountUseCaseImpl
import com.evtara.media.sdk.usecase.betting.BetSlipInfoUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipInfoUseCaseImpl
import com.evtara.media.sdk.usecase.betting.BetSlipNavigationBarSettingsPopUpUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipNavigationBarSettingsPopUpUseCaseImpl
import com.evtara.media.sdk.usecase.betting.BetSlipRemoveFABUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipRemoveFABUseCaseImpl
import com.evtara.media.sdk.usecase.customfeed.CustomFeedArticleUseCase
import com.evtara.media.sdk.usecase.customfeed.CustomFeedArticleUseCaseImpl
import com.evtara.media.sdk.usecase.deeplink.DeeplinkUseCase
import com.evtara.media.sdk.usecase.deeplink.DeeplinkUseCaseImpl
import com.evtara.media.sdk.usecase.favourites.FavouriteFloatingPanelUseCase
import com.evtara.media.sdk.usecase.favourites.FavouriteFloatingPanelUseCaseImpl
import com.evtara.media.sdk.usecase.favourites.FavouriteLeaguesTabsUseCase
import com.evtara.media.sdk.usecase.favourites.FavouriteLeaguesTabsUseCaseImpl
import com.evtara.media.sdk.usecase.favourites.FavouriteOptionsGridUseCase
import com.evtara.media.sdk.usecase.favourites.FavouriteOptionsGridUseCaseImpl
import com.evtara.media.sdk.usecase.gamestatus.BaseballGameStatusUseCase
import com.evtara.media.sdk.usecase.gamestatus.FootballGameStatusUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCaseImpl
import com.evtara.media.sdk.usecase.gamestatus.GameStatusPagesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.gamestatus.HockeyGameStatusUseCase
import com.evtara.media.sdk.usecase.gamestatus.SoccerGameStatusUseCase
import com.evtara.media.sdk.usecase.iap.BuyIAPProductUseCase
import com.evtara.media.sdk.usecase.iap.FetchIAPProductDetailsUseCase
import com.evtara.media.sdk.usecase.iap.IAPPlanChangeHeaderUseCase
import com.evtara.media.sdk.usecase.iap.ManageBDUDialogUseCase
import com.evtara.media.sdk.usecase.iap.ManageBDULinkedStatusUseCase
import com.evtara.media.sdk.usecase.iap.ManageIAPPlansUseCase
import com.evtara.media.sdk.usecase.iap.ManageSubscriptionsUseCase
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.usecase.iap.VerifyIAPReceiptUseCase
import com.evtara.media.sdk.usecase.iap.impl.BuyIAPProductUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.FetchIAPProductDetailsUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.IAPPlanChangeHeaderUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.IAPSubscriptionErrorUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.ManageBDUDialogUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.ManageBDULinkedStatusUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.ManageIAPPlansUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.ManageSubscriptionsUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.RestorePurchaseUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.SubscriptionDataAggregatorUseCaseImpl
import com.evtara.media.sdk.usecase.iap.impl.VerifyIAPReceiptUseCaseImpl
import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogUseCase
import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogUseCaseImpl
import com.evtara.media.sdk.usecase.impl.AdInsertionUseCaseImpl
import com.evtara.media.sdk.usecase.impl.AdvancedStatisticsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.BetSlipUseCaseImpl
import com.evtara.media.sdk.usecase.impl.BettingFuturesUseCaseImpl
import com.evtara.media.sdk.usecase.impl.BrazeAccountUseCaseImpl
import com.evtara.media.sdk.usecase.impl.CategoryResolutionUseCaseImpl
import com.evtara.media.sdk.usecase.impl.CommentsAuthenticationUseCaseImpl
import com.evtara.media.sdk.usecase.impl.EnvironmentUseCaseImpl
import com.evtara.media.sdk.usecase.impl.ErrorUseCaseImpl
import com.evtara.media.sdk.usecase.impl.FavouritesFeedUseCaseImpl
import com.evtara.media.sdk.usecase.impl.GetCommentsCountUseCaseImpl
import com.evtara.media.sdk.usecase.impl.HighlightsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.IapPlanTabsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.IapPlansUseCaseImpl
import com.evtara.media.sdk.usecase.impl.ImageProviderUseCaseImpl
import com.evtara.media.sdk.usecase.impl.LeagueEventDetailsVisibilityUseCaseImpl
import com.evtara.media.sdk.usecase.impl.LeagueInjuriesUseCaseImpl
import com.evtara.media.sdk.usecase.impl.LeagueLeadersUseCaseImpl
import com.evtara.media.sdk.usecase.impl.LeagueListItemUseCaseImpl
import com.evtara.media.sdk.usecase.impl.LeaguesUseCaseImpl
import com.evtara.media.sdk.usecase.impl.LiveStreamsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.ManageFavouritesOnboardingUseCaseImpl
import com.evtara.media.sdk.usecase.impl.NewsFeedUseCaseImpl
import com.evtara.media.sdk.usecase.impl.OverrideEnvironmentUseCaseImpl
import com.evtara.media.sdk.usecase.impl.PlaybackAuthenticationUseCaseImpl
import com.evtara.media.sdk.usecase.impl.PlayerDetailsHeaderUseCaseImpl
import com.evtara.media.sdk.usecase.impl.PrivacyNoticeUseCaseImpl
import com.evtara.media.sdk.usecase.impl.RandomStringUseCaseImpl
import com.evtara.media.sdk.usecase.impl.RosterUseCaseImpl
import com.evtara.media.sdk.usecase.impl.ScheduleLeagueSeasonEventUseCaseImpl
import com.evtara.media.sdk.usecase.impl.ScoreboardUseCaseImpl
import com.evtara.media.sdk.usecase.impl.ScoreboardViewModelFactoryImpl
import com.evtara.media.sdk.usecase.impl.ScoresUseCaseImpl
import com.evtara.media.sdk.usecase.impl.ShowcasedEventUseCaseImpl
import com.evtara.media.sdk.usecase.impl.SmartIdUseCaseImpl
import com.evtara.media.sdk.usecase.impl.StandingsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.StatisticsTableConfigurationUseCaseImpl
import com.evtara.media.sdk.usecase.impl.StatsFiltersUseCaseImpl
import com.evtara.media.sdk.usecase.impl.StatsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.SubscriptionInfoRefreshUseCaseImpl
import com.evtara.media.sdk.usecase.impl.TapadUseCaseImpl
import com.evtara.media.sdk.usecase.impl.TeamInjuriesUseCaseImpl
import com.evtara.media.sdk.usecase.impl.TeamUseCaseImpl
import com.evtara.media.sdk.usecase.impl.TimelineUseCaseImpl
import com.evtara.media.sdk.usecase.impl.TransactionsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.VisitWidgetSponsorUseCaseImpl
import com.evtara.media.sdk.usecase.impl.WidgetsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.gamestatus.BaseballGameStatusUseCaseImpl
import com.evtara.media.sdk.usecase.impl.gamestatus.FootballGameStatusUseCaseImpl
import com.evtara.media.sdk.usecase.impl.gamestatus.GameStatusPagesUseCaseImpl
import com.evtara.media.sdk.usecase.impl.gamestatus.GenericTeamGameStatusUseCaseImpl
import com.evtara.media.sdk.usecase.impl.gamestatus.HockeyGameStatusUseCaseImpl
import com.evtara.media.sdk.usecase.impl.gamestatus.SoccerGameStatusUseCaseImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedAlgorithmProviderImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedConverterUseCaseImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedDownloadUseCaseImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedGridAdInsertionUseCaseImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedGridAlgorithm
import com.evtara.media.sdk.usecase.impl.home.HomeFeedLinearAlgorithm
import com.evtara.media.sdk.usecase.impl.home.HomeFeedMapperUseCaseImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedUseCaseImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedWidgetItemViewModelFactoryImpl
import com.evtara.media.sdk.usecase.impl.home.HomeFeedWidgetViewModelFactoryImpl
import com.evtara.media.sdk.usecase.impl.scoreboard.GolfGameUseCaseImpl
import com.evtara.media.sdk.usecase.impl.scoreboard.RacingGameUseCaseImpl
import com.evtara.media.sdk.usecase.impl.scoreboard.ScoreboardListItemUseCaseImpl
import com.evtara.media.sdk.usecase.impl.teamscoreboard.TeamScoreboardUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.AtBatWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.BettingWidgetHeaderUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.BettingWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.BioInfoWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.ComparativeStatsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.DivisionStandingsStatsTableWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.GameFlowChartWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.LastGamesWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.LeaderboardStandingsStatsTableWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.LeadersWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.MatchUpsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.NewsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PlayerActivityReportWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PlayerAwardsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PlayerCareerStatsTableWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PlayerDetailsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PlayerGameLogStatsTableWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PlayerNewsReportWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PlayerScoutingReportWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PlayerStatsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PodiumWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.PreviousWinnersStatsTableWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.RaceLeadersWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.RacingResultsStatsTableWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.RacingStandingsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.ScoreByPeriodWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.ScoringSummaryColumnsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.ScoringSummaryWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.SeasonMatchUpsUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.SeasonStatsPerPeriodWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.ShotsChartWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.SoccerCardsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.StandingsStatsTableWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.StartingGridWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.StartingLineupWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.SubstitutionsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.TeamLeadersWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.TrackInfoWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.impl.widgets.WinProbabilityWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.inappreview.InAppRatingDisplayUseCase
import com.evtara.media.sdk.usecase.inappreview.InAppRatingDisplayUseCaseImpl
import com.evtara.media.sdk.usecase.inappreview.InAppRatingPlaybackUseCase
import com.evtara.media.sdk.usecase.inappreview.InAppRatingPlaybackUseCaseImpl
import com.evtara.media.sdk.usecase.inappreview.InAppRatingPromptUseCase
import com.evtara.media.sdk.usecase.inappreview.InAppRatingPromptUseCaseImpl
import com.evtara.media.sdk.usecase.inappreview.InAppRatingUseCase
import com.evtara.media.sdk.usecase.inappreview.InAppRatingUseCaseImpl
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSchedulerUseCase
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSchedulerUseCaseImpl
import com.evtara.media.sdk.usecase.localnotifications.event.TeamEventLocalNotificationsUseCase
import com.evtara.media.sdk.usecase.localnotifications.event.TeamEventLocalNotificationsUseCaseImpl
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentUseCaseImpl
import com.evtara.media.sdk.usecase.multiplex.MultiplexDrawerUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexDrawerUseCaseImpl
import com.evtara.media.sdk.usecase.notifications.SportEventsNotificationsUseCase
import com.evtara.media.sdk.usecase.notifications.SportEventsNotificationsUseCaseImpl
import com.evtara.media.sdk.usecase.personalization.CollectionPersonalizationUseCase
import com.evtara.media.sdk.usecase.personalization.CollectionPersonalizationUseCaseImpl
import com.evtara.media.sdk.usecase.personalization.PersonalizationTokenUseCase
import com.evtara.media.sdk.usecase.personalization.PersonalizationTokenUseCaseImpl
import com.evtara.media.sdk.usecase.player.PlayerAuthorizationUseCase
import com.evtara.media.sdk.usecase.player.impl.PlayerAuthorizationUseCaseImpl
import com.evtara.media.sdk.usecase.scoreboard.GameStatusWebUrlParser
import com.evtara.media.sdk.usecase.scoreboard.GameStatusWebUrlParserImpl
import com.evtara.media.sdk.usecase.scoreboard.GolfGameUseCase
import com.evtara.media.sdk.usecase.scoreboard.RacingGameUseCase
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardListItemUseCase
import com.evtara.media.sdk.usecase.search.SportsSearchUseCase
import com.evtara.media.sdk.usecase.search.SportsSearchUseCaseImpl
import com.evtara.media.sdk.usecase.search.TextSimilarityUseCase
import com.evtara.media.sdk.usecase.search.TextSimilarityUseCaseImpl
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerUseCaseImpl
import com.evtara.media.sdk.usecase.sportstracker.filter.TrackerPickerUseCaseImpl
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerUseCaseImpl
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerUseCaseImpl
import com.evtara.media.sdk.usecase.teamscoreboard.TeamScoreboardUseCase
import com.evtara.media.sdk.usecase.tutorial.BetSlipTutorialUseCase
import com.evtara.media.sdk.usecase.tutorial.BetSlipTutorialUseCaseImpl
import com.evtara.media.sdk.usecase.tutorial.mapping.TutorialConfigMappingUseCase
import com.evtara.media.sdk.usecase.tutorial.mapping.TutorialConfigMappingUseCaseImpl
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.usecase.watchhub.CapiVideoUseCase
import com.evtara.media.sdk.usecase.watchhub.CapiVideoUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.IconRotatorWidgetUseCase
import com.evtara.media.sdk.usecase.watchhub.IconRotatorWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.LiveScheduleWidgetUseCase
import com.evtara.media.sdk.usecase.watchhub.LiveScheduleWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.PosterCarouselWidgetUseCase
import com.evtara.media.sdk.usecase.watchhub.PosterCarouselWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.PosterListUseCase
import com.evtara.media.sdk.usecase.watchhub.PosterListUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.VideoAuthorizationUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoAuthorizationUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.VideoItemDataTimeMetaDataUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoItemDataTimeMetaDataUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.VideoPlayerPageNavigationDataUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoPlayerPageNavigationDataUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.VideoRecommendationListUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoRecommendationListUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.VideoRecommendationsWidgetUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoRecommendationsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailCarouselWidgetUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailCarouselWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailProviderUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailProviderUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleChannelAliasUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleChannelAliasUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleDateUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleDateUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleLiveGridUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleLiveGridUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.WatchHubUseCaseImpl
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeUseCase
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeUseCaseImpl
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
import com.evtara.media.sdk.usecase.widgets.PlayerDetailsUseCase
import com.evtara.media.sdk.usecase.widgets.PlayerGameLogStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.PlayerNewsReportWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.PreviousWinnersStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.RaceLeadersWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.RacingResultsStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.RacingStandingsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ScheduleLeagueSeasonEventUseCase
import com.evtara.media.sdk.usecase.widgets.ScheduleWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ScheduleWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.widgets.ScoreByPeriodWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryColumnsUseCase
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.SeasonMatchUpsUseCase
import com.evtara.media.sdk.usecase.widgets.SeasonStatsPerPeriodWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ShotsChartWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.StandingsStatsTableWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.StartingLineupWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.TeamLeadersWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.TrackInfoWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.WidgetConfigurationUseCaseImpl
import com.evtara.media.sdk.usecase.widgets.WinProbabilityWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.advancedbetting.AdvancedBettingWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.advancedbetting.AdvancedBettingWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog.BettingWidgetConfirmationDialogUseCase
import com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog.BettingWidgetConfirmationDialogUseCaseImpl
import com.evtara.media.sdk.usecase.widgets.bettingrecord.BettingRecordsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.bettingrecord.BettingRecordsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.widgets.fieldperformance.FieldPerformanceWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.fieldperformance.FieldPerformanceWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.widgets.mostprofitableteams.MostProfitableTeamsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.mostprofitableteams.MostProfitableTeamsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.widgets.playerprops.PlayerPropsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.playerprops.PlayerPropsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.widgets.previousmatchups.PreviousMatchupsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.previousmatchups.PreviousMatchupsWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.widgets.tournamentodds.TournamentOddsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.tournamentodds.TournamentOddsWidgetUseCaseImpl
import com.evtara.media.sdk.viewmodel.ad.AdViewModelFactory
import com.evtara.media.sdk.viewmodel.ad.AdViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactoryImpl
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.components.NavigationBarComponentFactory
import com.evtara.media.sdk.viewmodel.components.NavigationBarComponentFactoryImpl
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContentFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotButtonFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotSwitchFactory
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContentFactory
import com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.impl.EventDetailsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModelFactory
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemSeparatorViewModelFactory
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemSeparatorViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModelFactory
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.injuries.TeamInjuriesViewModelFactory
import com.evtara.media.sdk.viewmodel.injuries.TeamInjuriesViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModelImpl
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.ScheduleLeagueSeasonEventViewModelFactory
import com.evtara.media.sdk.viewmodel.leagueseasondetails.ScheduleLeagueSeasonEventViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModelImpl
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModelFactory
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.search.SearchViewModelImpl
import com.evtara.media.sdk.viewmodel.search.SearchViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactoryImpl
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewDataFactory
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewDataFactoryImpl
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewDataUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewDataUseCaseImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsViewModelFactory
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactory
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.articles.ArticleViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.articles.ArticleViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabRowViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabRowViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGamesViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGamesViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.leaders.LeadersViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.leaders.LeadersViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.list.PlayerActivityReportItemViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.list.PlayerStatsItemViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.MostProfitableTeamsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.MostProfitableTeamsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportWidgetViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportWidgetViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.podium.PodiumViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.podium.PodiumViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.PreviousMatchupsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.PreviousMatchupsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleWidgetViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleWidgetViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.SoccerPlayListItemViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.SoccerPlayListItemViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.startinggrid.StartingGridItemViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.startinggrid.StartingGridItemViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.startinglineup.StartingLineupViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.startinglineup.StartingLineupViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityViewModelFactoryImpl
import com.evtara.media.sdk.SportsKoinModule
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The module is built once, when this file is initialised, and the same Module object is exposed
 * through both accessors below.
 */
private val sportsKoinModule: Module = module {
	// Only registers declarations. No instance is built here; singles are created on first
	// request, factories on every request, and the createdAtStart ones when the container makes
	// its eager instances.
	defineModule(this)
}

/**
 * Each annotated class of com.evtara.media.sdk is declared as a single or a factory, bound to the
 * interfaces it declares, so the Impl class and its interfaces resolve to one definition. Navigation
 * data and parent analytics contexts of the view model factories come from the parameters given at
 * get time; every other argument is resolved from the scope by type (and qualifier when named).
 */
private fun defineModule(module: Module)
{
	// The sports resolver is also returned for AcAdvertisementResolver, so code asking for the
	// articles type gets this same single.
	module.single { parametersHolder: ParametersHolder -> createSportsAdvertisementResolver(this, parametersHolder) }.bind(AcAdvertisementResolver::class)
	// AcCategoryResolver requests resolve to this SportsCategoryResolver single.
	module.single { parametersHolder: ParametersHolder -> createSportsCategoryResolver(this, parametersHolder) }.bind(AcCategoryResolver::class)
	// One instance per container, returned for both DateFormatterFactoryImpl and
	// DateFormatterFactory.
	module.single { parametersHolder: ParametersHolder -> createDateFormatterFactoryImpl(this, parametersHolder) }.bind(DateFormatterFactory::class)
	// One DateParserFactoryImpl shared under its class and DateParserFactory.
	module.single { parametersHolder: ParametersHolder -> createDateParserFactoryImpl(this, parametersHolder) }.bind(DateParserFactory::class)
	// DateProvider and DateProviderImpl requests share one instance.
	module.single { parametersHolder: ParametersHolder -> createDateProviderImpl(this, parametersHolder) }.bind(DateProvider::class)
	// TimezoneOffsetProvider and its Impl share one instance for the container's life.
	module.single { parametersHolder: ParametersHolder -> createTimezoneOffsetProviderImpl(this, parametersHolder) }.bind(TimezoneOffsetProvider::class)
	// DeepLinkFactory requests get this single.
	module.single { parametersHolder: ParametersHolder -> createDeepLinkFactoryImpl(this, parametersHolder) }.bind(DeepLinkFactory::class)
	// SportsHttpRequestFactory requests get this single.
	module.single { parametersHolder: ParametersHolder -> createSportsHttpRequestFactoryImpl(this, parametersHolder) }.bind(SportsHttpRequestFactory::class)
	// No secondary binding: only a request for ScheduleApi itself finds this single.
	module.single { parametersHolder: ParametersHolder -> createScheduleApi(this, parametersHolder) }
	// TimeFormatter resolves only by its own class.
	module.single { parametersHolder: ParametersHolder -> createTimeFormatter(this, parametersHolder) }
	// ConfigApi is not bound to BaseApi, so it is left out when every BaseApi definition is
	// collected.
	module.single { parametersHolder: ParametersHolder -> createConfigApi(this, parametersHolder) }
	// One of five singles bound to BaseApi (ContentApi, DataApi, GameStatusApi, StatsApi,
	// PersonalizationApi); a lookup by BaseApi alone matches several definitions, and getAll is
	// the way to reach all of them.
	module.single { parametersHolder: ParametersHolder -> createContentApi(this, parametersHolder) }.bind(BaseApi::class)
	// DataApi is the second member of the BaseApi set.
	module.single { parametersHolder: ParametersHolder -> createDataApi(this, parametersHolder) }.bind(BaseApi::class)
	// UserManagementApi is reachable only by its own type and is not in the BaseApi set.
	module.single { parametersHolder: ParametersHolder -> createUserManagementApi(this, parametersHolder) }
	// ViafouraApi is reachable only by its own type.
	module.single { parametersHolder: ParametersHolder -> createViafouraApi(this, parametersHolder) }
	// GameStatusApi joins the BaseApi set.
	module.single { parametersHolder: ParametersHolder -> createGameStatusApi(this, parametersHolder) }.bind(BaseApi::class)
	// ScoreboardApi shares the datacrunch package with GameStatusApi and StatsApi but is not bound
	// to BaseApi, so a getAll over BaseApi skips it.
	module.single { parametersHolder: ParametersHolder -> createScoreboardApi(this, parametersHolder) }
	// StatsApi joins the BaseApi set.
	module.single { parametersHolder: ParametersHolder -> createStatsApi(this, parametersHolder) }.bind(BaseApi::class)
	// NextGenStatsApi is reachable only by its own type.
	module.single { parametersHolder: ParametersHolder -> createNextGenStatsApi(this, parametersHolder) }
	// PersonalizationApi is the fifth BaseApi single.
	module.single { parametersHolder: ParametersHolder -> createPersonalizationApi(this, parametersHolder) }.bind(BaseApi::class)
	// SearchApi is reachable only by its own type.
	module.single { parametersHolder: ParametersHolder -> createSearchApi(this, parametersHolder) }
	// One PushNotificationsRepositoryImpl per container, also returned for
	// PushNotificationsRepository.
	module.single { parametersHolder: ParametersHolder -> createPushNotificationsRepositoryImpl(this, parametersHolder) }.bind(PushNotificationsRepository::class)
	// ConfigurationRepository and its Impl share one instance.
	module.single { parametersHolder: ParametersHolder -> createConfigurationRepositoryImpl(this, parametersHolder) }.bind(ConfigurationRepository::class)
	// DraftTrackerRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createDraftTrackerRepositoryImpl(this, parametersHolder) }.bind(DraftTrackerRepository::class)
	// FreeAgencyTrackerRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createFreeAgencyTrackerRepositoryImpl(this, parametersHolder) }.bind(FreeAgencyTrackerRepository::class)
	// GameStatusRepository and its Impl resolve to one instance.
	module.single { parametersHolder: ParametersHolder -> createGameStatusRepositoryImpl(this, parametersHolder) }.bind(GameStatusRepository::class)
	// IapPlanRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createIapPlanRepositoryImpl(this, parametersHolder) }.bind(IapPlanRepository::class)
	// InAppRatingPlaybackRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createInAppRatingPlaybackRepositoryImpl(this, parametersHolder) }.bind(InAppRatingPlaybackRepository::class)
	// LeagueEventDetailsVisibilityRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeagueEventDetailsVisibilityRepositoryImpl(this, parametersHolder) }.bind(LeagueEventDetailsVisibilityRepository::class)
	// LiveStreamsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLiveStreamsRepositoryImpl(this, parametersHolder) }.bind(LiveStreamsRepository::class)
	// PersonalizationRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPersonalizationRepositoryImpl(this, parametersHolder) }.bind(PersonalizationRepository::class)
	// PlayerRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerRepositoryImpl(this, parametersHolder) }.bind(PlayerRepository::class)
	// ScoreboardRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoreboardRepositoryImpl(this, parametersHolder) }.bind(ScoreboardRepository::class)
	// The only repository declared as a factory, so every request gets a fresh
	// SearchRepositoryImpl and no state carries over between them.
	module.factory { parametersHolder: ParametersHolder -> createSearchRepositoryImpl(this, parametersHolder) }.bind(SearchRepository::class)
	// StandingsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStandingsRepositoryImpl(this, parametersHolder) }.bind(StandingsRepository::class)
	// StatsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStatsRepositoryImpl(this, parametersHolder) }.bind(StatsRepository::class)
	// SurveyUserPreferencesRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSurveyUserPreferencesRepositoryImpl(this, parametersHolder) }.bind(SurveyUserPreferencesRepository::class)
	// TapadRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTapadRepositoryImpl(this, parametersHolder) }.bind(TapadRepository::class)
	// TeamRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamRepositoryImpl(this, parametersHolder) }.bind(TeamRepository::class)
	// TradeTrackerRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTradeTrackerRepositoryImpl(this, parametersHolder) }.bind(TradeTrackerRepository::class)
	// UMAccountRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createUMAccountRepositoryImpl(this, parametersHolder) }.bind(UMAccountRepository::class)
	// UserPreferencesRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createUserPreferencesRepositoryImpl(this, parametersHolder) }.bind(UserPreferencesRepository::class)
	// VerifyIAPReceiptRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVerifyIAPReceiptRepositoryImpl(this, parametersHolder) }.bind(VerifyIAPReceiptRepository::class)
	// VideoPlaybackRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoPlaybackRepositoryImpl(this, parametersHolder) }.bind(VideoPlaybackRepository::class)
	// WatchHubWidgetsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWatchHubWidgetsRepositoryImpl(this, parametersHolder) }.bind(WatchHubWidgetsRepository::class)
	// TeamScheduleRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamScheduleRepositoryImpl(this, parametersHolder) }.bind(TeamScheduleRepository::class)
	// LeagueRepositoryMapper requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeagueRepositoryMapperImpl(this, parametersHolder) }.bind(LeagueRepositoryMapper::class)
	// PlayerRepositoryMapper requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerRepositoryMapperImpl(this, parametersHolder) }.bind(PlayerRepositoryMapper::class)
	// RosterRepositoryMapper requests share this single.
	module.single { parametersHolder: ParametersHolder -> createRosterRepositoryMapperImpl(this, parametersHolder) }.bind(RosterRepositoryMapper::class)
	// SportEventsRepositoryMapper requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSportEventsRepositoryMapperImpl(this, parametersHolder) }.bind(SportEventsRepositoryMapper::class)
	// StandingsRepositoryMapper requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStandingsRepositoryMapperImpl(this, parametersHolder) }.bind(StandingsRepositoryMapper::class)
	// StatsRepositoryMapper requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStatsRepositoryMapperImpl(this, parametersHolder) }.bind(StatsRepositoryMapper::class)
	// NexGenStatsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNexGenStatsRepositoryImpl(this, parametersHolder) }.bind(NexGenStatsRepository::class)
	// NextGenLeagueRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNextGenLeagueRepositoryImpl(this, parametersHolder) }.bind(NextGenLeagueRepository::class)
	// NextGenPlayerRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNextGenPlayerRepositoryImpl(this, parametersHolder) }.bind(NextGenPlayerRepository::class)
	// NextGenStandingsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNextGenStandingsRepositoryImpl(this, parametersHolder) }.bind(NextGenStandingsRepository::class)
	// NextGenTeamRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNextGenTeamRepositoryImpl(this, parametersHolder) }.bind(NextGenTeamRepository::class)
	// A factory bound to StartupService: each request, including every getAll over StartupService,
	// builds a new BetSlipService.
	module.factory { parametersHolder: ParametersHolder -> createBetSlipService(this, parametersHolder) }.bind(StartupService::class)
	// The only StartupService here that is a single with no createdAtStart, so it is made on first
	// request and then shared.
	module.single { parametersHolder: ParametersHolder -> createDefaultStartupService(this, parametersHolder) }.bind(StartupService::class)
	// createdAtStart builds this service when the container creates its eager instances instead of
	// on first request, so both of its dependencies are resolved at that moment and must already
	// be loaded.
	module.single(createdAtStart = true) { parametersHolder: ParametersHolder -> createInAppPurchaseService(this, parametersHolder) }.bind(StartupService::class)
	// Factory on StartupService; nothing is kept between requests.
	module.factory { parametersHolder: ParametersHolder -> createInAppRatingService(this, parametersHolder) }.bind(StartupService::class)
	// Factory on StartupService; each request resolves its three arguments again.
	module.factory { parametersHolder: ParametersHolder -> createLocalNotificationSchedulerService(this, parametersHolder) }.bind(StartupService::class)
	// Also eager; its three dependencies, including the consent service, are built at start as a
	// side effect.
	module.single(createdAtStart = true) { parametersHolder: ParametersHolder -> createSmartIdService(this, parametersHolder) }.bind(StartupService::class)
	// Eager like the two services above but not bound to StartupService, so a lookup of every
	// StartupService does not include it.
	module.single(createdAtStart = true) { parametersHolder: ParametersHolder -> createBrazePushNotificationService(this, parametersHolder) }
	// One ConsentService per container, made on first request.
	module.single { parametersHolder: ParametersHolder -> createOneTrustConsentServiceImpl(this, parametersHolder) }.bind(ConsentService::class)
	// FileManager requests share this MultiPlatformFileManager.
	module.single { parametersHolder: ParametersHolder -> createMultiPlatformFileManager(this, parametersHolder) }.bind(FileManager::class)
	// SafeSettings resolves only by its own class.
	module.single { parametersHolder: ParametersHolder -> createSafeSettings(this, parametersHolder) }
	// SettingsState and its Impl share one instance.
	module.single { parametersHolder: ParametersHolder -> createSettingsStateImpl(this, parametersHolder) }.bind(SettingsState::class)
	// PublisherWatcher resolves only by its own class and is shared.
	module.single { parametersHolder: ParametersHolder -> createPublisherWatcher(this, parametersHolder) }
	// UMAccountLinkingInfoUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createUMAccountLinkingInfoUseCaseImpl(this, parametersHolder) }.bind(UMAccountLinkingInfoUseCase::class)
	// UMAccountLinkingStatusUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createUMAccountLinkingStatusUseCaseImpl(this, parametersHolder) }.bind(UMAccountLinkingStatusUseCase::class)
	// UMExpireBduUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createUMExpireBduUseCaseImpl(this, parametersHolder) }.bind(UMExpireBduUseCase::class)
	// UMUnlinkBduUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createUMUnlinkBduUseCaseImpl(this, parametersHolder) }.bind(UMUnlinkBduUseCase::class)
	// BetSlipInfoUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBetSlipInfoUseCaseImpl(this, parametersHolder) }.bind(BetSlipInfoUseCase::class)
	// BetSlipRemoveFABUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBetSlipRemoveFABUseCaseImpl(this, parametersHolder) }.bind(BetSlipRemoveFABUseCase::class)
	// CustomFeedArticleUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createCustomFeedArticleUseCaseImpl(this, parametersHolder) }.bind(CustomFeedArticleUseCase::class)
	// FavouriteOptionsGridUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createFavouriteOptionsGridUseCaseImpl(this, parametersHolder) }.bind(FavouriteOptionsGridUseCase::class)
	// GameStatusHeaderUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createGameStatusHeaderUseCaseImpl(this, parametersHolder) }.bind(GameStatusHeaderUseCase::class)
	// Factory: each request builds a new GameStatusUseCases holder, but any singles it receives
	// stay shared with every other holder.
	module.factory { parametersHolder: ParametersHolder -> createGameStatusUseCases(this, parametersHolder) }
	// FetchIAPProductDetailsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createFetchIAPProductDetailsUseCaseImpl(this, parametersHolder) }.bind(FetchIAPProductDetailsUseCase::class)
	// Unlike the other iap Impl singles, this one has no interface binding, so only its concrete
	// class resolves it.
	module.single { parametersHolder: ParametersHolder -> createIAPSubscriptionErrorUseCaseImpl(this, parametersHolder) }
	// ManageBDUDialogUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createManageBDUDialogUseCaseImpl(this, parametersHolder) }.bind(ManageBDUDialogUseCase::class)
	// RestorePurchaseUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createRestorePurchaseUseCaseImpl(this, parametersHolder) }.bind(RestorePurchaseUseCase::class)
	// SubscriptionDataAggregatorUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSubscriptionDataAggregatorUseCaseImpl(this, parametersHolder) }.bind(SubscriptionDataAggregatorUseCase::class)
	// VerifyIAPReceiptUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVerifyIAPReceiptUseCaseImpl(this, parametersHolder) }.bind(VerifyIAPReceiptUseCase::class)
	// AdInsertionUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAdInsertionUseCaseImpl(this, parametersHolder) }.bind(AdInsertionUseCase::class)
	// BrazeAccountUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBrazeAccountUseCaseImpl(this, parametersHolder) }.bind(BrazeAccountUseCase::class)
	// ErrorUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createErrorUseCaseImpl(this, parametersHolder) }.bind(ErrorUseCase::class)
	// FavouritesFeedUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createFavouritesFeedUseCaseImpl(this, parametersHolder) }.bind(FavouritesFeedUseCase::class)
	// GetCommentsCountUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createGetCommentsCountUseCaseImpl(this, parametersHolder) }.bind(GetCommentsCountUseCase::class)
	// ImageProviderUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createImageProviderUseCaseImpl(this, parametersHolder) }.bind(ImageProviderUseCase::class)
	// LeagueEventDetailsVisibilityUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeagueEventDetailsVisibilityUseCaseImpl(this, parametersHolder) }.bind(LeagueEventDetailsVisibilityUseCase::class)
	// LiveStreamsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLiveStreamsUseCaseImpl(this, parametersHolder) }.bind(LiveStreamsUseCase::class)
	// ManageFavouritesOnboardingUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createManageFavouritesOnboardingUseCaseImpl(this, parametersHolder) }.bind(ManageFavouritesOnboardingUseCase::class)
	// NewsFeedUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNewsFeedUseCaseImpl(this, parametersHolder) }.bind(NewsFeedUseCase::class)
	// OverrideEnvironmentUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createOverrideEnvironmentUseCaseImpl(this, parametersHolder) }.bind(OverrideEnvironmentUseCase::class)
	// PrivacyNoticeUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPrivacyNoticeUseCaseImpl(this, parametersHolder) }.bind(PrivacyNoticeUseCase::class)
	// RandomStringUseCase requests share one instance, so every caller uses the same generator
	// object.
	module.single { parametersHolder: ParametersHolder -> createRandomStringUseCaseImpl(this, parametersHolder) }.bind(RandomStringUseCase::class)
	// ShowcasedEventUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createShowcasedEventUseCaseImpl(this, parametersHolder) }.bind(ShowcasedEventUseCase::class)
	// SmartIdUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSmartIdUseCaseImpl(this, parametersHolder) }.bind(SmartIdUseCase::class)
	// StatisticsTableConfigurationUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStatisticsTableConfigurationUseCaseImpl(this, parametersHolder) }.bind(StatisticsTableConfigurationUseCase::class)
	// SubscriptionInfoRefreshUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSubscriptionInfoRefreshUseCaseImpl(this, parametersHolder) }.bind(SubscriptionInfoRefreshUseCase::class)
	// TapadUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTapadUseCaseImpl(this, parametersHolder) }.bind(TapadUseCase::class)
	// TeamUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamUseCaseImpl(this, parametersHolder) }.bind(TeamUseCase::class)
	// GameStatusPagesUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createGameStatusPagesUseCaseImpl(this, parametersHolder) }.bind(GameStatusPagesUseCase::class)
	// BettingWidgetHeaderUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBettingWidgetHeaderUseCaseImpl(this, parametersHolder) }.bind(BettingWidgetHeaderUseCase::class)
	// PlayerNewsReportWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerNewsReportWidgetUseCaseImpl(this, parametersHolder) }.bind(PlayerNewsReportWidgetUseCase::class)
	// SeasonMatchUpsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSeasonMatchUpsUseCaseImpl(this, parametersHolder) }.bind(SeasonMatchUpsUseCase::class)
	// InAppRatingDisplayUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createInAppRatingDisplayUseCaseImpl(this, parametersHolder) }.bind(InAppRatingDisplayUseCase::class)
	// InAppRatingPlaybackUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createInAppRatingPlaybackUseCaseImpl(this, parametersHolder) }.bind(InAppRatingPlaybackUseCase::class)
	// LocalNotificationSchedulerUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLocalNotificationSchedulerUseCaseImpl(this, parametersHolder) }.bind(LocalNotificationSchedulerUseCase::class)
	// MultiplexDrawerUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createMultiplexDrawerUseCaseImpl(this, parametersHolder) }.bind(MultiplexDrawerUseCase::class)
	// CollectionPersonalizationUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createCollectionPersonalizationUseCaseImpl(this, parametersHolder) }.bind(CollectionPersonalizationUseCase::class)
	// PersonalizationTokenUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPersonalizationTokenUseCaseImpl(this, parametersHolder) }.bind(PersonalizationTokenUseCase::class)
	// PlayerAuthorizationUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerAuthorizationUseCaseImpl(this, parametersHolder) }.bind(PlayerAuthorizationUseCase::class)
	// TextSimilarityUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTextSimilarityUseCaseImpl(this, parametersHolder) }.bind(TextSimilarityUseCase::class)
	// TrackerPickerUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTrackerPickerUseCaseImpl(this, parametersHolder) }.bind(TrackerPickerUseCase::class)
	// BetSlipTutorialUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBetSlipTutorialUseCaseImpl(this, parametersHolder) }.bind(BetSlipTutorialUseCase::class)
	// VideoAuthorizationUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoAuthorizationUseCaseImpl(this, parametersHolder) }.bind(VideoAuthorizationUseCase::class)
	// VideoItemDataTimeMetaDataUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoItemDataTimeMetaDataUseCaseImpl(this, parametersHolder) }.bind(VideoItemDataTimeMetaDataUseCase::class)
	// WidgetConfigurationUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWidgetConfigurationUseCaseImpl(this, parametersHolder) }.bind(WidgetConfigurationUseCase::class)
	// BettingWidgetConfirmationDialogUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBettingWidgetConfirmationDialogUseCaseImpl(this, parametersHolder) }.bind(BettingWidgetConfirmationDialogUseCase::class)
	// FieldPerformanceWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createFieldPerformanceWidgetUseCaseImpl(this, parametersHolder) }.bind(FieldPerformanceWidgetUseCase::class)
	// Factory: each request gets a new ErrorContentFactory; a single that takes one keeps that
	// same instance for its whole life.
	module.factory { parametersHolder: ParametersHolder -> createErrorContentFactory(this, parametersHolder) }
	// WatchHubIdentifiableListItemFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWatchHubIdentifiableListItemFactoryImpl(this, parametersHolder) }.bind(WatchHubIdentifiableListItemFactory::class)
	// BellViewModelControllerFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBellViewModelControllerFactoryImpl(this, parametersHolder) }.bind(BellViewModelControllerFactory::class)
	// One shared instance serves AcBodyWidgetViewModelFactory,
	// SportsArticleBodyWidgetNavigationDelegate and its own class.
	module.single { parametersHolder: ParametersHolder -> createSportsArticleBodyWidgetViewModelFactory(this, parametersHolder) } binds(arrayOf(AcBodyWidgetViewModelFactory::class, SportsArticleBodyWidgetNavigationDelegate::class))
	// VMDViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVMDViewModelFactoryImpl(this, parametersHolder) }.bind(VMDViewModelFactory::class)
	// ViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createViewModelFactoryImpl(this, parametersHolder) }.bind(ViewModelFactory::class)
	// BetSlipInfoRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBetSlipInfoRepositoryImpl(this, parametersHolder) }.bind(BetSlipInfoRepository::class)
	// BettingFuturesRepository requests share this single, even though the use case and view model
	// above it are factories.
	module.single { parametersHolder: ParametersHolder -> createBettingFuturesRepositoryImpl(this, parametersHolder) }.bind(BettingFuturesRepository::class)
	// LeagueRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeagueRepositoryImpl(this, parametersHolder) }.bind(LeagueRepository::class)
	// LiveScheduleRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLiveScheduleRepositoryImpl(this, parametersHolder) }.bind(LiveScheduleRepository::class)
	// NewsFeedRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNewsFeedRepositoryImpl(this, parametersHolder) }.bind(NewsFeedRepository::class)
	// NextGenRosterRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNextGenRosterRepositoryImpl(this, parametersHolder) }.bind(NextGenRosterRepository::class)
	// OptimizelyRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createOptimizelyRepositoryImpl(this, parametersHolder) }.bind(OptimizelyRepository::class)
	// RosterRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createRosterRepositoryImpl(this, parametersHolder) }.bind(RosterRepository::class)
	// ScheduleChannelsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScheduleChannelsRepositoryImpl(this, parametersHolder) }.bind(ScheduleChannelsRepository::class)
	// ScheduleEventsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScheduleEventsRepositoryImpl(this, parametersHolder) }.bind(ScheduleEventsRepository::class)
	// ViafouraRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createViafouraRepositoryImpl(this, parametersHolder) }.bind(ViafouraRepository::class)
	// WidgetsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWidgetsRepositoryImpl(this, parametersHolder) }.bind(WidgetsRepository::class)
	// ScoreboardRepositoryMapper requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoreboardRepositoryMapperImpl(this, parametersHolder) }.bind(ScoreboardRepositoryMapper::class)
	// TeamRepositoryMapper requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamRepositoryMapperImpl(this, parametersHolder) }.bind(TeamRepositoryMapper::class)
	// WidgetsRepositoryMapper requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWidgetsRepositoryMapperImpl(this, parametersHolder) }.bind(WidgetsRepositoryMapper::class)
	// NextGenGameStatusRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNextGenGameStatusRepositoryImpl(this, parametersHolder) }.bind(NextGenGameStatusRepository::class)
	// NextGenWidgetsRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNextGenWidgetsRepositoryImpl(this, parametersHolder) }.bind(NextGenWidgetsRepository::class)
	// ScoreboardNextGenRepository requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoreboardNextGenRepositoryImpl(this, parametersHolder) }.bind(ScoreboardNextGenRepository::class)
	// AnalyticsService requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAnalyticsServiceImpl(this, parametersHolder) }.bind(AnalyticsService::class)
	// ImmersiveARHeaderUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createImmersiveARHeaderUseCaseImpl(this, parametersHolder) }.bind(ImmersiveARHeaderUseCase::class)
	// UMAccountLinkingUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createUMAccountLinkingUseCaseImpl(this, parametersHolder) }.bind(UMAccountLinkingUseCase::class)
	// UMAccountMigrationUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createUMAccountMigrationUseCaseImpl(this, parametersHolder) }.bind(UMAccountMigrationUseCase::class)
	// One instance answers requests for AnalyticsUseCase and for AnalyticsReceiver. The six
	// receiver classes below carry no AnalyticsReceiver binding, so a lookup of all
	// AnalyticsReceiver definitions finds only this one.
	module.single { parametersHolder: ParametersHolder -> createAnalyticsUseCaseImpl(this, parametersHolder) } binds(arrayOf(AnalyticsUseCase::class, AnalyticsReceiver::class))
	// Reachable only as FirebaseCrashlyticsReceiver; it is not part of the AnalyticsReceiver set.
	module.single { parametersHolder: ParametersHolder -> createFirebaseCrashlyticsReceiver(this, parametersHolder) }
	// Reachable only by its concrete class, like the other receivers here.
	module.single { parametersHolder: ParametersHolder -> createMParticleAnalyticsReceiver(this, parametersHolder) }
	// Reachable only by its concrete class.
	module.single { parametersHolder: ParametersHolder -> createNewRelicAnalyticsReceiver(this, parametersHolder) }
	// Reachable only by its concrete class.
	module.single { parametersHolder: ParametersHolder -> createOptimizelyAnalyticsReceiver(this, parametersHolder) }
	// Reachable only by its concrete class.
	module.single { parametersHolder: ParametersHolder -> createUserStatisticsAnalyticsReceiver(this, parametersHolder) }
	// Reachable only by its concrete class.
	module.single { parametersHolder: ParametersHolder -> createWelredorAnalyticsReceiver(this, parametersHolder) }
	// AppSurveyUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAppSurveyUseCaseImpl(this, parametersHolder) }.bind(AppSurveyUseCase::class)
	// BetSlipClearingUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBetSlipClearingUseCaseImpl(this, parametersHolder) }.bind(BetSlipClearingUseCase::class)
	// BetSlipContentUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBetSlipContentUseCaseImpl(this, parametersHolder) }.bind(BetSlipContentUseCase::class)
	// BetSlipCountUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBetSlipCountUseCaseImpl(this, parametersHolder) }.bind(BetSlipCountUseCase::class)
	// BetSlipNavigationBarSettingsPopUpUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBetSlipNavigationBarSettingsPopUpUseCaseImpl(this, parametersHolder) }.bind(BetSlipNavigationBarSettingsPopUpUseCase::class)
	// DeeplinkUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createDeeplinkUseCaseImpl(this, parametersHolder) }.bind(DeeplinkUseCase::class)
	// FavouriteFloatingPanelUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createFavouriteFloatingPanelUseCaseImpl(this, parametersHolder) }.bind(FavouriteFloatingPanelUseCase::class)
	// FavouriteLeaguesTabsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createFavouriteLeaguesTabsUseCaseImpl(this, parametersHolder) }.bind(FavouriteLeaguesTabsUseCase::class)
	// BuyIAPProductUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBuyIAPProductUseCaseImpl(this, parametersHolder) }.bind(BuyIAPProductUseCase::class)
	// IAPPlanChangeHeaderUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createIAPPlanChangeHeaderUseCaseImpl(this, parametersHolder) }.bind(IAPPlanChangeHeaderUseCase::class)
	// ManageBDULinkedStatusUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createManageBDULinkedStatusUseCaseImpl(this, parametersHolder) }.bind(ManageBDULinkedStatusUseCase::class)
	// ManageIAPPlansUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createManageIAPPlansUseCaseImpl(this, parametersHolder) }.bind(ManageIAPPlansUseCase::class)
	// ManageSubscriptionsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createManageSubscriptionsUseCaseImpl(this, parametersHolder) }.bind(ManageSubscriptionsUseCase::class)
	// IAPPlanSelectionDowngradeDialogUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createIAPPlanSelectionDowngradeDialogUseCaseImpl(this, parametersHolder) }.bind(IAPPlanSelectionDowngradeDialogUseCase::class)
	// AdvancedStatisticsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAdvancedStatisticsUseCaseImpl(this, parametersHolder) }.bind(AdvancedStatisticsUseCase::class)
	// BetSlipUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBetSlipUseCaseImpl(this, parametersHolder) }.bind(BetSlipUseCase::class)
	// Factory: every BettingFuturesUseCase request builds a new instance.
	module.factory { parametersHolder: ParametersHolder -> createBettingFuturesUseCaseImpl(this, parametersHolder) }.bind(BettingFuturesUseCase::class)
	// CategoryResolutionUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createCategoryResolutionUseCaseImpl(this, parametersHolder) }.bind(CategoryResolutionUseCase::class)
	// CommentsAuthenticationUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createCommentsAuthenticationUseCaseImpl(this, parametersHolder) }.bind(CommentsAuthenticationUseCase::class)
	// EnvironmentUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createEnvironmentUseCaseImpl(this, parametersHolder) }.bind(EnvironmentUseCase::class)
	// HighlightsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHighlightsUseCaseImpl(this, parametersHolder) }.bind(HighlightsUseCase::class)
	// IapPlanTabsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createIapPlanTabsUseCaseImpl(this, parametersHolder) }.bind(IapPlanTabsUseCase::class)
	// IapPlansUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createIapPlansUseCaseImpl(this, parametersHolder) }.bind(IapPlansUseCase::class)
	// LeagueInjuriesUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeagueInjuriesUseCaseImpl(this, parametersHolder) }.bind(LeagueInjuriesUseCase::class)
	// LeagueLeadersUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeagueLeadersUseCaseImpl(this, parametersHolder) }.bind(LeagueLeadersUseCase::class)
	// LeagueListItemUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeagueListItemUseCaseImpl(this, parametersHolder) }.bind(LeagueListItemUseCase::class)
	// LeaguesUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeaguesUseCaseImpl(this, parametersHolder) }.bind(LeaguesUseCase::class)
	// PlaybackAuthenticationUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlaybackAuthenticationUseCaseImpl(this, parametersHolder) }.bind(PlaybackAuthenticationUseCase::class)
	// PlayerDetailsHeaderUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerDetailsHeaderUseCaseImpl(this, parametersHolder) }.bind(PlayerDetailsHeaderUseCase::class)
	// RosterUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createRosterUseCaseImpl(this, parametersHolder) }.bind(RosterUseCase::class)
	// ScheduleLeagueSeasonEventUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScheduleLeagueSeasonEventUseCaseImpl(this, parametersHolder) }.bind(ScheduleLeagueSeasonEventUseCase::class)
	// ScoreboardUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoreboardUseCaseImpl(this, parametersHolder) }.bind(ScoreboardUseCase::class)
	// ScoreboardViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoreboardViewModelFactoryImpl(this, parametersHolder) }.bind(ScoreboardViewModelFactory::class)
	// ScoresUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoresUseCaseImpl(this, parametersHolder) }.bind(ScoresUseCase::class)
	// StandingsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStandingsUseCaseImpl(this, parametersHolder) }.bind(StandingsUseCase::class)
	// StatsFiltersUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStatsFiltersUseCaseImpl(this, parametersHolder) }.bind(StatsFiltersUseCase::class)
	// StatsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStatsUseCaseImpl(this, parametersHolder) }.bind(StatsUseCase::class)
	// Registered under the name "teamInjuriesUseCase", so a lookup without that qualifier does not
	// find it. ViewModelFactoryImpl asks for exactly this string, so both places must change
	// together.
	module.single(qualifier = StringQualifier("teamInjuriesUseCase")) { parametersHolder: ParametersHolder -> createTeamInjuriesUseCaseImpl(this, parametersHolder) }.bind(SectionsUseCase::class)
	// TimelineUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTimelineUseCaseImpl(this, parametersHolder) }.bind(TimelineUseCase::class)
	// Named "transactionsUseCase" and matched by the same string in ViewModelFactoryImpl; the name
	// separates it from the other SectionsUseCase definition above.
	module.single(qualifier = StringQualifier("transactionsUseCase")) { parametersHolder: ParametersHolder -> createTransactionsUseCaseImpl(this, parametersHolder) }.bind(SectionsUseCase::class)
	// VisitWidgetSponsorUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVisitWidgetSponsorUseCaseImpl(this, parametersHolder) }.bind(VisitWidgetSponsorUseCase::class)
	// WidgetsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWidgetsUseCaseImpl(this, parametersHolder) }.bind(WidgetsUseCase::class)
	// BaseballGameStatusUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBaseballGameStatusUseCaseImpl(this, parametersHolder) }.bind(BaseballGameStatusUseCase::class)
	// FootballGameStatusUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createFootballGameStatusUseCaseImpl(this, parametersHolder) }.bind(FootballGameStatusUseCase::class)
	// GenericTeamGameStatusUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createGenericTeamGameStatusUseCaseImpl(this, parametersHolder) }.bind(GenericTeamGameStatusUseCase::class)
	// HomeFeedAlgorithmProvider requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedAlgorithmProviderImpl(this, parametersHolder) }.bind(HomeFeedAlgorithmProvider::class)
	// HomeFeedConverterUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedConverterUseCaseImpl(this, parametersHolder) }.bind(HomeFeedConverterUseCase::class)
	// HomeFeedDownloadUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedDownloadUseCaseImpl(this, parametersHolder) }.bind(HomeFeedDownloadUseCase::class)
	// HomeFeedGridAdInsertionUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedGridAdInsertionUseCaseImpl(this, parametersHolder) }.bind(HomeFeedGridAdInsertionUseCase::class)
	// Two singles are bound to HomeFeedAlgorithm (grid and linear); a lookup by the concrete class
	// picks one, while the shared interface matches both.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedGridAlgorithm(this, parametersHolder) }.bind(HomeFeedAlgorithm::class)
	// Second HomeFeedAlgorithm definition; see the grid algorithm above.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedLinearAlgorithm(this, parametersHolder) }.bind(HomeFeedAlgorithm::class)
	// HomeFeedMapperUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedMapperUseCaseImpl(this, parametersHolder) }.bind(HomeFeedMapperUseCase::class)
	// HomeFeedUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedUseCaseImpl(this, parametersHolder) }.bind(HomeFeedUseCase::class)
	// HomeFeedWidgetItemViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedWidgetItemViewModelFactoryImpl(this, parametersHolder) }.bind(HomeFeedWidgetItemViewModelFactory::class)
	// HomeFeedWidgetViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHomeFeedWidgetViewModelFactoryImpl(this, parametersHolder) }.bind(HomeFeedWidgetViewModelFactory::class)
	// GolfGameUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createGolfGameUseCaseImpl(this, parametersHolder) }.bind(GolfGameUseCase::class)
	// RacingGameUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createRacingGameUseCaseImpl(this, parametersHolder) }.bind(RacingGameUseCase::class)
	// ScoreboardListItemUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoreboardListItemUseCaseImpl(this, parametersHolder) }.bind(ScoreboardListItemUseCase::class)
	// TeamScoreboardUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamScoreboardUseCaseImpl(this, parametersHolder) }.bind(TeamScoreboardUseCase::class)
	// AtBatWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAtBatWidgetUseCaseImpl(this, parametersHolder) }.bind(AtBatWidgetUseCase::class)
	// BettingWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBettingWidgetUseCaseImpl(this, parametersHolder) }.bind(BettingWidgetUseCase::class)
	// BioInfoWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBioInfoWidgetUseCaseImpl(this, parametersHolder) }.bind(BioInfoWidgetUseCase::class)
	// ComparativeStatsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createComparativeStatsWidgetUseCaseImpl(this, parametersHolder) }.bind(ComparativeStatsWidgetUseCase::class)
	// DivisionStandingsStatsTableWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createDivisionStandingsStatsTableWidgetUseCaseImpl(this, parametersHolder) }.bind(DivisionStandingsStatsTableWidgetUseCase::class)
	// GameFlowChartWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createGameFlowChartWidgetUseCaseImpl(this, parametersHolder) }.bind(GameFlowChartWidgetUseCase::class)
	// LastGamesWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLastGamesWidgetUseCaseImpl(this, parametersHolder) }.bind(LastGamesWidgetUseCase::class)
	// LeaderboardStandingsStatsTableWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeaderboardStandingsStatsTableWidgetUseCaseImpl(this, parametersHolder) }.bind(LeaderboardStandingsStatsTableWidgetUseCase::class)
	// LeadersWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeadersWidgetUseCaseImpl(this, parametersHolder) }.bind(LeadersWidgetUseCase::class)
	// MatchUpsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createMatchUpsUseCaseImpl(this, parametersHolder) }.bind(MatchUpsUseCase::class)
	// NewsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNewsWidgetUseCaseImpl(this, parametersHolder) }.bind(NewsWidgetUseCase::class)
	// PlayerActivityReportWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerActivityReportWidgetUseCaseImpl(this, parametersHolder) }.bind(PlayerActivityReportWidgetUseCase::class)
	// PlayerAwardsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerAwardsWidgetUseCaseImpl(this, parametersHolder) }.bind(PlayerAwardsWidgetUseCase::class)
	// PlayerCareerStatsTableWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerCareerStatsTableWidgetUseCaseImpl(this, parametersHolder) }.bind(PlayerCareerStatsTableWidgetUseCase::class)
	// PlayerDetailsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerDetailsUseCaseImpl(this, parametersHolder) }.bind(PlayerDetailsUseCase::class)
	// PlayerGameLogStatsTableWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerGameLogStatsTableWidgetUseCaseImpl(this, parametersHolder) }.bind(PlayerGameLogStatsTableWidgetUseCase::class)
	// PlayerScoutingReportWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerScoutingReportWidgetUseCaseImpl(this, parametersHolder) }.bind(PlayerScoutingReportWidgetUseCase::class)
	// PlayerStatsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerStatsWidgetUseCaseImpl(this, parametersHolder) }.bind(PlayerStatsWidgetUseCase::class)
	// PodiumWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPodiumWidgetUseCaseImpl(this, parametersHolder) }.bind(PodiumWidgetUseCase::class)
	// PreviousWinnersStatsTableWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPreviousWinnersStatsTableWidgetUseCaseImpl(this, parametersHolder) }.bind(PreviousWinnersStatsTableWidgetUseCase::class)
	// RaceLeadersWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createRaceLeadersWidgetUseCaseImpl(this, parametersHolder) }.bind(RaceLeadersWidgetUseCase::class)
	// RacingResultsStatsTableWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createRacingResultsStatsTableWidgetUseCaseImpl(this, parametersHolder) }.bind(RacingResultsStatsTableWidgetUseCase::class)
	// RacingStandingsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createRacingStandingsWidgetUseCaseImpl(this, parametersHolder) }.bind(RacingStandingsWidgetUseCase::class)
	// ScoreByPeriodWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoreByPeriodWidgetUseCaseImpl(this, parametersHolder) }.bind(ScoreByPeriodWidgetUseCase::class)
	// ScoringSummaryColumnsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoringSummaryColumnsUseCaseImpl(this, parametersHolder) }.bind(ScoringSummaryColumnsUseCase::class)
	// ScoringSummaryWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoringSummaryWidgetUseCaseImpl(this, parametersHolder) }.bind(ScoringSummaryWidgetUseCase::class)
	// SeasonStatsPerPeriodWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSeasonStatsPerPeriodWidgetUseCaseImpl(this, parametersHolder) }.bind(SeasonStatsPerPeriodWidgetUseCase::class)
	// ShotsChartWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createShotsChartWidgetUseCaseImpl(this, parametersHolder) }.bind(ShotsChartWidgetUseCase::class)
	// SoccerCardsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSoccerCardsWidgetUseCaseImpl(this, parametersHolder) }.bind(SoccerCardsWidgetUseCase::class)
	// StandingsStatsTableWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStandingsStatsTableWidgetUseCaseImpl(this, parametersHolder) }.bind(StandingsStatsTableWidgetUseCase::class)
	// StartingGridWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStartingGridWidgetUseCaseImpl(this, parametersHolder) }.bind(StartingGridWidgetUseCase::class)
	// StartingLineupWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStartingLineupWidgetUseCaseImpl(this, parametersHolder) }.bind(StartingLineupWidgetUseCase::class)
	// SubstitutionsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSubstitutionsWidgetUseCaseImpl(this, parametersHolder) }.bind(SubstitutionsWidgetUseCase::class)
	// TeamLeadersWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamLeadersWidgetUseCaseImpl(this, parametersHolder) }.bind(TeamLeadersWidgetUseCase::class)
	// TrackInfoWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTrackInfoWidgetUseCaseImpl(this, parametersHolder) }.bind(TrackInfoWidgetUseCase::class)
	// WinProbabilityWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWinProbabilityWidgetUseCaseImpl(this, parametersHolder) }.bind(WinProbabilityWidgetUseCase::class)
	// InAppRatingPromptUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createInAppRatingPromptUseCaseImpl(this, parametersHolder) }.bind(InAppRatingPromptUseCase::class)
	// InAppRatingUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createInAppRatingUseCaseImpl(this, parametersHolder) }.bind(InAppRatingUseCase::class)
	// TeamEventLocalNotificationsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamEventLocalNotificationsUseCaseImpl(this, parametersHolder) }.bind(TeamEventLocalNotificationsUseCase::class)
	// MultiplexContentUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createMultiplexContentUseCaseImpl(this, parametersHolder) }.bind(MultiplexContentUseCase::class)
	// SportEventsNotificationsUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSportEventsNotificationsUseCaseImpl(this, parametersHolder) }.bind(SportEventsNotificationsUseCase::class)
	// GameStatusWebUrlParser requests share this single.
	module.single { parametersHolder: ParametersHolder -> createGameStatusWebUrlParserImpl(this, parametersHolder) }.bind(GameStatusWebUrlParser::class)
	// Factory: each request builds a new search use case and, through it, resolves its
	// dependencies again.
	module.factory { parametersHolder: ParametersHolder -> createSportsSearchUseCaseImpl(this, parametersHolder) }.bind(SportsSearchUseCase::class)
	// DraftTrackerUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createDraftTrackerUseCaseImpl(this, parametersHolder) }.bind(DraftTrackerUseCase::class)
	// FreeAgencyTrackerUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createFreeAgencyTrackerUseCaseImpl(this, parametersHolder) }.bind(FreeAgencyTrackerUseCase::class)
	// TradeTrackerUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTradeTrackerUseCaseImpl(this, parametersHolder) }.bind(TradeTrackerUseCase::class)
	// TutorialConfigMappingUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTutorialConfigMappingUseCaseImpl(this, parametersHolder) }.bind(TutorialConfigMappingUseCase::class)
	// VideoViewDataMapper resolves only by its own class and is shared.
	module.single { parametersHolder: ParametersHolder -> createVideoViewDataMapper(this, parametersHolder) }
	// CapiVideoUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createCapiVideoUseCaseImpl(this, parametersHolder) }.bind(CapiVideoUseCase::class)
	// IconRotatorWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createIconRotatorWidgetUseCaseImpl(this, parametersHolder) }.bind(IconRotatorWidgetUseCase::class)
	// LiveScheduleWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLiveScheduleWidgetUseCaseImpl(this, parametersHolder) }.bind(LiveScheduleWidgetUseCase::class)
	// PosterCarouselWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPosterCarouselWidgetUseCaseImpl(this, parametersHolder) }.bind(PosterCarouselWidgetUseCase::class)
	// PosterListUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPosterListUseCaseImpl(this, parametersHolder) }.bind(PosterListUseCase::class)
	// VideoPlayerPageNavigationDataUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoPlayerPageNavigationDataUseCaseImpl(this, parametersHolder) }.bind(VideoPlayerPageNavigationDataUseCase::class)
	// VideoRecommendationListUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoRecommendationListUseCaseImpl(this, parametersHolder) }.bind(VideoRecommendationListUseCase::class)
	// VideoRecommendationsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoRecommendationsWidgetUseCaseImpl(this, parametersHolder) }.bind(VideoRecommendationsWidgetUseCase::class)
	// VideoThumbnailCarouselWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoThumbnailCarouselWidgetUseCaseImpl(this, parametersHolder) }.bind(VideoThumbnailCarouselWidgetUseCase::class)
	// VideoThumbnailProviderUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoThumbnailProviderUseCaseImpl(this, parametersHolder) }.bind(VideoThumbnailProviderUseCase::class)
	// VideoThumbnailUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoThumbnailUseCaseImpl(this, parametersHolder) }.bind(VideoThumbnailUseCase::class)
	// WatchHubScheduleChannelAliasUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWatchHubScheduleChannelAliasUseCaseImpl(this, parametersHolder) }.bind(WatchHubScheduleChannelAliasUseCase::class)
	// WatchHubScheduleContentTableUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWatchHubScheduleContentTableUseCaseImpl(this, parametersHolder) }.bind(WatchHubScheduleContentTableUseCase::class)
	// WatchHubScheduleDateUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWatchHubScheduleDateUseCaseImpl(this, parametersHolder) }.bind(WatchHubScheduleDateUseCase::class)
	// WatchHubScheduleLiveGridUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWatchHubScheduleLiveGridUseCaseImpl(this, parametersHolder) }.bind(WatchHubScheduleLiveGridUseCase::class)
	// WatchHubUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWatchHubUseCaseImpl(this, parametersHolder) }.bind(WatchHubUseCase::class)
	// AccountWelcomeUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAccountWelcomeUseCaseImpl(this, parametersHolder) }.bind(AccountWelcomeUseCase::class)
	// ScheduleWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScheduleWidgetUseCaseImpl(this, parametersHolder) }.bind(ScheduleWidgetUseCase::class)
	// AdvancedBettingWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAdvancedBettingWidgetUseCaseImpl(this, parametersHolder) }.bind(AdvancedBettingWidgetUseCase::class)
	// BettingRecordsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBettingRecordsWidgetUseCaseImpl(this, parametersHolder) }.bind(BettingRecordsWidgetUseCase::class)
	// MostProfitableTeamsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createMostProfitableTeamsWidgetUseCaseImpl(this, parametersHolder) }.bind(MostProfitableTeamsWidgetUseCase::class)
	// PlayerPropsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerPropsWidgetUseCaseImpl(this, parametersHolder) }.bind(PlayerPropsWidgetUseCase::class)
	// PreviousMatchupsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPreviousMatchupsWidgetUseCaseImpl(this, parametersHolder) }.bind(PreviousMatchupsWidgetUseCase::class)
	// TournamentOddsWidgetUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTournamentOddsWidgetUseCaseImpl(this, parametersHolder) }.bind(TournamentOddsWidgetUseCase::class)
	// AdViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAdViewModelFactoryImpl(this, parametersHolder) }.bind(AdViewModelFactory::class)
	// AutoPlayActionFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAutoPlayActionFactoryImpl(this, parametersHolder) }.bind(AutoPlayActionFactory::class)
	// EmptyViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createEmptyViewModelFactoryImpl(this, parametersHolder) }.bind(EmptyViewModelFactory::class)
	// NavigationBarComponentFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNavigationBarComponentFactoryImpl(this, parametersHolder) }.bind(NavigationBarComponentFactory::class)
	// NavigationBarViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNavigationBarViewModelFactoryImpl(this, parametersHolder) }.bind(NavigationBarViewModelFactory::class)
	// Factory with no interface binding: a new TopAppBarContentFactory per request, reachable only
	// by its class.
	module.factory { parametersHolder: ParametersHolder -> createTopAppBarContentFactory(this, parametersHolder) }
	// Factory: a new PilotButtonFactory per request.
	module.factory { parametersHolder: ParametersHolder -> createPilotButtonFactory(this, parametersHolder) }
	// Factory: a new PilotSwitchFactory per request.
	module.factory { parametersHolder: ParametersHolder -> createPilotSwitchFactory(this, parametersHolder) }
	// EventDetailsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createEventDetailsViewModelFactoryImpl(this, parametersHolder) }.bind(EventDetailsViewModelFactory::class)
	// TeamGameViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamGameViewModelFactoryImpl(this, parametersHolder) }.bind(TeamGameViewModelFactory::class)
	// VideoHighlightThumbnailViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createVideoHighlightThumbnailViewModelFactoryImpl(this, parametersHolder) }.bind(VideoHighlightThumbnailViewModelFactory::class)
	// PlanListItemSeparatorViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlanListItemSeparatorViewModelFactoryImpl(this, parametersHolder) }.bind(PlanListItemSeparatorViewModelFactory::class)
	// LeagueInjuriesViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeagueInjuriesViewModelFactoryImpl(this, parametersHolder) }.bind(LeagueInjuriesViewModelFactory::class)
	// TeamInjuriesViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamInjuriesViewModelFactoryImpl(this, parametersHolder) }.bind(TeamInjuriesViewModelFactory::class)
	// Factory that needs navigationData passed at get time; see createBettingFuturesViewModelImpl.
	module.factory { parametersHolder: ParametersHolder -> createBettingFuturesViewModelImpl(this, parametersHolder) }.bind(BettingFuturesViewModel::class)
	// ScheduleLeagueSeasonEventViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScheduleLeagueSeasonEventViewModelFactoryImpl(this, parametersHolder) }.bind(ScheduleLeagueSeasonEventViewModelFactory::class)
	// Factory: each request builds a new notification-settings view model; unlike the search and
	// betting-futures view models it needs no get-time parameters.
	module.factory { parametersHolder: ParametersHolder -> createSportEventNotificationSettingsViewModelImpl(this, parametersHolder) }.bind(SportEventNotificationSettingsViewModel::class)
	// SinglePlayerGameViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSinglePlayerGameViewModelFactoryImpl(this, parametersHolder) }.bind(SinglePlayerGameViewModelFactory::class)
	// Factory that needs navigationData passed at get time; see createSearchViewModelImpl.
	module.factory { parametersHolder: ParametersHolder -> createSearchViewModelImpl(this, parametersHolder) }.bind(SearchViewModel::class)
	// StatsTableFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStatsTableFactoryImpl(this, parametersHolder) }.bind(StatsTableFactory::class)
	// StatsTableItemViewDataUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStatsTableItemViewDataUseCaseImpl(this, parametersHolder) }.bind(StatsTableItemViewDataUseCase::class)
	// TransactionsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTransactionsViewModelFactoryImpl(this, parametersHolder) }.bind(TransactionsViewModelFactory::class)
	// WidgetsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWidgetsViewModelFactoryImpl(this, parametersHolder) }.bind(WidgetsViewModelFactory::class)
	// AdvancedBettingViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createAdvancedBettingViewModelFactoryImpl(this, parametersHolder) }.bind(AdvancedBettingViewModelFactory::class)
	// ArticleViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createArticleViewModelFactoryImpl(this, parametersHolder) }.bind(ArticleViewModelFactory::class)
	// BettingViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBettingViewModelFactoryImpl(this, parametersHolder) }.bind(BettingViewModelFactory::class)
	// MoneyLinesTabRowViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createMoneyLinesTabRowViewModelFactoryImpl(this, parametersHolder) }.bind(MoneyLinesTabRowViewModelFactory::class)
	// BettingRecordsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createBettingRecordsViewModelFactoryImpl(this, parametersHolder) }.bind(BettingRecordsViewModelFactory::class)
	// ComparativeStatsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createComparativeStatsViewModelFactoryImpl(this, parametersHolder) }.bind(ComparativeStatsViewModelFactory::class)
	// LastGamesViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLastGamesViewModelFactoryImpl(this, parametersHolder) }.bind(LastGamesViewModelFactory::class)
	// LeadersViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createLeadersViewModelFactoryImpl(this, parametersHolder) }.bind(LeadersViewModelFactory::class)
	// PlayerActivityReportItemViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerActivityReportItemViewModelFactoryImpl(this, parametersHolder) }.bind(PlayerActivityReportItemViewModelFactory::class)
	// PlayerStatsItemViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerStatsItemViewModelFactoryImpl(this, parametersHolder) }.bind(PlayerStatsItemViewModelFactory::class)
	// MatchUpsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createMatchUpsViewModelFactoryImpl(this, parametersHolder) }.bind(MatchUpsViewModelFactory::class)
	// MostProfitableTeamsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createMostProfitableTeamsViewModelFactoryImpl(this, parametersHolder) }.bind(MostProfitableTeamsViewModelFactory::class)
	// NotablePlayViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createNotablePlayViewModelFactoryImpl(this, parametersHolder) }.bind(NotablePlayViewModelFactory::class)
	// PlayerNewsReportWidgetViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerNewsReportWidgetViewModelFactoryImpl(this, parametersHolder) }.bind(PlayerNewsReportWidgetViewModelFactory::class)
	// PlayerPropsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPlayerPropsViewModelFactoryImpl(this, parametersHolder) }.bind(PlayerPropsViewModelFactory::class)
	// PodiumViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPodiumViewModelFactoryImpl(this, parametersHolder) }.bind(PodiumViewModelFactory::class)
	// PreviousMatchupsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createPreviousMatchupsViewModelFactoryImpl(this, parametersHolder) }.bind(PreviousMatchupsViewModelFactory::class)
	// RaceLeadersViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createRaceLeadersViewModelFactoryImpl(this, parametersHolder) }.bind(RaceLeadersViewModelFactory::class)
	// ScheduleWidgetViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScheduleWidgetViewModelFactoryImpl(this, parametersHolder) }.bind(ScheduleWidgetViewModelFactory::class)
	// ScoringSummaryViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createScoringSummaryViewModelFactoryImpl(this, parametersHolder) }.bind(ScoringSummaryViewModelFactory::class)
	// SeasonMatchUpsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSeasonMatchUpsViewModelFactoryImpl(this, parametersHolder) }.bind(SeasonMatchUpsViewModelFactory::class)
	// SeasonStatsPerPeriodViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSeasonStatsPerPeriodViewModelFactoryImpl(this, parametersHolder) }.bind(SeasonStatsPerPeriodViewModelFactory::class)
	// SoccerPlayListItemViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSoccerPlayListItemViewModelFactoryImpl(this, parametersHolder) }.bind(SoccerPlayListItemViewModelFactory::class)
	// StartingGridItemViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStartingGridItemViewModelFactoryImpl(this, parametersHolder) }.bind(StartingGridItemViewModelFactory::class)
	// StartingLineupViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStartingLineupViewModelFactoryImpl(this, parametersHolder) }.bind(StartingLineupViewModelFactory::class)
	// StatsTableViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStatsTableViewModelFactoryImpl(this, parametersHolder) }.bind(StatsTableViewModelFactory::class)
	// TeamLeadersViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTeamLeadersViewModelFactoryImpl(this, parametersHolder) }.bind(TeamLeadersViewModelFactory::class)
	// TournamentOddsViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTournamentOddsViewModelFactoryImpl(this, parametersHolder) }.bind(TournamentOddsViewModelFactory::class)
	// TrackInfoViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createTrackInfoViewModelFactoryImpl(this, parametersHolder) }.bind(TrackInfoViewModelFactory::class)
	// WinProbabilityViewModelFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createWinProbabilityViewModelFactoryImpl(this, parametersHolder) }.bind(WinProbabilityViewModelFactory::class)
	// HockeyGameStatusUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createHockeyGameStatusUseCaseImpl(this, parametersHolder) }.bind(HockeyGameStatusUseCase::class)
	// SoccerGameStatusUseCase requests share this single.
	module.single { parametersHolder: ParametersHolder -> createSoccerGameStatusUseCaseImpl(this, parametersHolder) }.bind(SoccerGameStatusUseCase::class)
	// StatsTableItemViewDataFactory requests share this single.
	module.single { parametersHolder: ParametersHolder -> createStatsTableItemViewDataFactoryImpl(this, parametersHolder) }.bind(StatsTableItemViewDataFactory::class)
}

/**
 * Each scope.get infers the type it looks up from the constructor parameter it fills, so the
 * lookup is by type, never by argument name; qualifier null means the unnamed definition of that
 * type. If no definition exists, get throws when this is first built.
 */
private fun createSportsAdvertisementResolver(scope : Scope, parametersHolder: ParametersHolder) : SportsAdvertisementResolver {
	return SportsAdvertisementResolver(
			environmentRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once for its single; the object it returns is also what AcCategoryResolver requests
 * receive. Both arguments are unnamed lookups.
 */
private fun createSportsCategoryResolver(scope : Scope, parametersHolder: ParametersHolder) : SportsCategoryResolver {
	return SportsCategoryResolver(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs on the first request for DateFormatterFactory or its Impl; both arguments are resolved
 * then.
 */
private fun createDateFormatterFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : DateFormatterFactoryImpl {
	return DateFormatterFactoryImpl(
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; its single argument is resolved at that moment.
 */
private fun createDateParserFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : DateParserFactoryImpl {
	return DateParserFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope, so building it cannot fail on an unresolved dependency.
 */
private fun createDateProviderImpl(scope : Scope, parametersHolder: ParametersHolder) : DateProviderImpl {
	return DateProviderImpl()
}

/**
 * Takes nothing from the scope, so it can be built before any other definition is needed.
 */
private fun createTimezoneOffsetProviderImpl(scope : Scope, parametersHolder: ParametersHolder) : TimezoneOffsetProviderImpl {
	return TimezoneOffsetProviderImpl()
}

/**
 * Runs once for its single, resolving one unnamed argument.
 */
private fun createDeepLinkFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : DeepLinkFactoryImpl {
	return DeepLinkFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createSportsHttpRequestFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : SportsHttpRequestFactoryImpl {
	return SportsHttpRequestFactoryImpl()
}

/**
 * Runs once; its one argument is resolved on the first ScheduleApi request.
 */
private fun createScheduleApi(scope : Scope, parametersHolder: ParametersHolder) : ScheduleApi {
	return ScheduleApi(
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; its one argument is resolved on the first TimeFormatter request.
 */
private fun createTimeFormatter(scope : Scope, parametersHolder: ParametersHolder) : TimeFormatter {
	return TimeFormatter(
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * json is the definition named "JSON_CONFIG", not the unnamed one most APIs here take; swapping
 * the qualifier would hand over a different instance.
 */
private fun createConfigApi(scope : Scope, parametersHolder: ParametersHolder) : ConfigApi {
	return ConfigApi(
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = StringQualifier("JSON_CONFIG"), parameters = null),
			platform = scope.get( qualifier = null, parameters = null),
			formFactor = scope.get( qualifier = null, parameters = null))
}

/**
 * httpClient is the definition named "CAPI"; the other eight arguments, json included, are
 * unnamed.
 */
private fun createContentApi(scope : Scope, parametersHolder: ParametersHolder) : ContentApi {
	return ContentApi(
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			environmentRepository = scope.get( qualifier = null, parameters = null),
			platform = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			analyticsDeviceInfo = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null),
			httpClient = scope.get( qualifier = StringQualifier("CAPI"), parameters = null))
}

/**
 * httpClient comes from the "DAPI" definition; environment and request factory are unnamed.
 */
private fun createDataApi(scope : Scope, parametersHolder: ParametersHolder) : DataApi {
	return DataApi(
			environmentRepository = scope.get( qualifier = null, parameters = null),
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			httpClient = scope.get( qualifier = StringQualifier("DAPI"), parameters = null))
}

/**
 * httpClient comes from the "USER_MANAGEMENT" definition.
 */
private fun createUserManagementApi(scope : Scope, parametersHolder: ParametersHolder) : UserManagementApi {
	return UserManagementApi(
			httpClient = scope.get( qualifier = StringQualifier("USER_MANAGEMENT"), parameters = null),
			environmentRepository = scope.get( qualifier = null, parameters = null),
			platform = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Resolves three unnamed arguments, json included, on the first ViafouraApi request.
 */
private fun createViafouraApi(scope : Scope, parametersHolder: ParametersHolder) : ViafouraApi {
	return ViafouraApi(
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Four unnamed arguments, the same list as ScoreboardApi and StatsApi.
 */
private fun createGameStatusApi(scope : Scope, parametersHolder: ParametersHolder) : GameStatusApi {
	return GameStatusApi(
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			environmentRepository = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Same four unnamed arguments as GameStatusApi and StatsApi.
 */
private fun createScoreboardApi(scope : Scope, parametersHolder: ParametersHolder) : ScoreboardApi {
	return ScoreboardApi(
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			environmentRepository = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Same four unnamed arguments as GameStatusApi and ScoreboardApi.
 */
private fun createStatsApi(scope : Scope, parametersHolder: ParametersHolder) : StatsApi {
	return StatsApi(
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			environmentRepository = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * httpClient is the one named "NEXT_GEN_STATS".
 */
private fun createNextGenStatsApi(scope : Scope, parametersHolder: ParametersHolder) : NextGenStatsApi {
	return NextGenStatsApi(
			environmentRepository = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			httpClient = scope.get( qualifier = StringQualifier("NEXT_GEN_STATS"), parameters = null))
}

/**
 * Four unnamed arguments, consent service among them; no named HTTP client.
 */
private fun createPersonalizationApi(scope : Scope, parametersHolder: ParametersHolder) : PersonalizationApi {
	return PersonalizationApi(
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			environmentRepository = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * httpClient is the one named "SAPI".
 */
private fun createSearchApi(scope : Scope, parametersHolder: ParametersHolder) : SearchApi {
	return SearchApi(
			environmentRepository = scope.get( qualifier = null, parameters = null),
			httpClient = scope.get( qualifier = StringQualifier("SAPI"), parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createPushNotificationsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PushNotificationsRepositoryImpl {
	return PushNotificationsRepositoryImpl(
			pushNotificationsDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Uses the "JSON_CONFIG" json like ConfigApi; its other six arguments are unnamed lookups.
 */
private fun createConfigurationRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ConfigurationRepositoryImpl {
	return ConfigurationRepositoryImpl(
			configApi = scope.get( qualifier = null, parameters = null),
			configurationDataSource = scope.get( qualifier = null, parameters = null),
			assetDataSource = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = StringQualifier("JSON_CONFIG"), parameters = null),
			platform = scope.get( qualifier = null, parameters = null),
			formFactor = scope.get( qualifier = null, parameters = null),
			environmentRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createDraftTrackerRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : DraftTrackerRepositoryImpl {
	return DraftTrackerRepositoryImpl(
			gameStatusApi = scope.get( qualifier = null, parameters = null),
			draftResponseDataSource = scope.get( qualifier = null, parameters = null),
			draftPickResponseDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createFreeAgencyTrackerRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : FreeAgencyTrackerRepositoryImpl {
	return FreeAgencyTrackerRepositoryImpl(
			gameStatusApi = scope.get( qualifier = null, parameters = null),
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			freeAgencyResponseDataSource = scope.get( qualifier = null, parameters = null),
			nextGenFreeAgencyResponseDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; all eight arguments are resolved on the first request.
 */
private fun createGameStatusRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : GameStatusRepositoryImpl {
	return GameStatusRepositoryImpl(
			gameStatusApi = scope.get( qualifier = null, parameters = null),
			gameStatusDataSource = scope.get( qualifier = null, parameters = null),
			gameStatusesDataSource = scope.get( qualifier = null, parameters = null),
			eventHighlightsDataSource = scope.get( qualifier = null, parameters = null),
			eventPlayerStatsDataSource = scope.get( qualifier = null, parameters = null),
			eventTeamStatsDataSource = scope.get( qualifier = null, parameters = null),
			scheduleLeagueSeasonDataSource = scope.get( qualifier = null, parameters = null),
			eventTimelineDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createIapPlanRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : IapPlanRepositoryImpl {
	return IapPlanRepositoryImpl(
			userManagementApi = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createInAppRatingPlaybackRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : InAppRatingPlaybackRepositoryImpl {
	return InAppRatingPlaybackRepositoryImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null),
			surveyUserPreferencesRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createLeagueEventDetailsVisibilityRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : LeagueEventDetailsVisibilityRepositoryImpl {
	return LeagueEventDetailsVisibilityRepositoryImpl()
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createLiveStreamsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : LiveStreamsRepositoryImpl {
	return LiveStreamsRepositoryImpl(
			statsApi = scope.get( qualifier = null, parameters = null),
			liveStreamsResponseSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createPersonalizationRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PersonalizationRepositoryImpl {
	return PersonalizationRepositoryImpl(
			personalizationApi = scope.get( qualifier = null, parameters = null),
			recommendationsDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createPlayerRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerRepositoryImpl {
	return PlayerRepositoryImpl(
			gameStatusApi = scope.get( qualifier = null, parameters = null),
			playerBioDataSourceType = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createScoreboardRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoreboardRepositoryImpl {
	return ScoreboardRepositoryImpl(
			scoreboardApi = scope.get( qualifier = null, parameters = null),
			scoreboardEntityDataSourceType = scope.get( qualifier = null, parameters = null),
			scoreboardScheduleDataSourceType = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory, so all five arguments are looked up again each time.
 */
private fun createSearchRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : SearchRepositoryImpl {
	return SearchRepositoryImpl(
			searchApi = scope.get( qualifier = null, parameters = null),
			topResultsDataSource = scope.get( qualifier = null, parameters = null),
			articleDataSource = scope.get( qualifier = null, parameters = null),
			contentDataSource = scope.get( qualifier = null, parameters = null),
			historyDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createStandingsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : StandingsRepositoryImpl {
	return StandingsRepositoryImpl(
			statsApi = scope.get( qualifier = null, parameters = null),
			standingsDataSourceType = scope.get( qualifier = null, parameters = null),
			standingsWildCardDataSourceType = scope.get( qualifier = null, parameters = null),
			standingsCupGroupDataSourceType = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createStatsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : StatsRepositoryImpl {
	return StatsRepositoryImpl(
			statsApi = scope.get( qualifier = null, parameters = null),
			statisticsDataSourceType = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; json here is the unnamed one.
 */
private fun createSurveyUserPreferencesRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : SurveyUserPreferencesRepositoryImpl {
	return SurveyUserPreferencesRepositoryImpl(
			safeSettings = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createTapadRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TapadRepositoryImpl {
	return TapadRepositoryImpl(
			httpRequestFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createTeamRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamRepositoryImpl {
	return TeamRepositoryImpl(
			gameStatusApi = scope.get( qualifier = null, parameters = null),
			teamDetailsResponseSourceType = scope.get( qualifier = null, parameters = null),
			injuriesResponseSourceType = scope.get( qualifier = null, parameters = null),
			transactionsResponseSourceType = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createTradeTrackerRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TradeTrackerRepositoryImpl {
	return TradeTrackerRepositoryImpl(
			gameStatusApi = scope.get( qualifier = null, parameters = null),
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			tradeResponseDataSource = scope.get( qualifier = null, parameters = null),
			nextGenTradeResponseDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * json is looked up under "USER_MANAGEMENT", the same string the user-management HTTP client uses;
 * a qualifier is paired with the requested type, so the two are separate definitions.
 */
private fun createUMAccountRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : UMAccountRepositoryImpl {
	return UMAccountRepositoryImpl(
			userManagementApi = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = StringQualifier("USER_MANAGEMENT"), parameters = null),
			jwtParser = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; json here is the unnamed one, unlike the account repository just above.
 */
private fun createUserPreferencesRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : UserPreferencesRepositoryImpl {
	return UserPreferencesRepositoryImpl(
			safeSettings = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createVerifyIAPReceiptRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : VerifyIAPReceiptRepositoryImpl {
	return VerifyIAPReceiptRepositoryImpl(
			userManagementApi = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createVideoPlaybackRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoPlaybackRepositoryImpl {
	return VideoPlaybackRepositoryImpl(
			contentApi = scope.get( qualifier = null, parameters = null),
			blackoutDataSourceType = scope.get( qualifier = null, parameters = null),
			videoItemDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; seven unnamed arguments.
 */
private fun createWatchHubWidgetsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : WatchHubWidgetsRepositoryImpl {
	return WatchHubWidgetsRepositoryImpl(
			contentApi = scope.get( qualifier = null, parameters = null),
			dataApi = scope.get( qualifier = null, parameters = null),
			posterCarouselWidgetDataSource = scope.get( qualifier = null, parameters = null),
			feedDataSource = scope.get( qualifier = null, parameters = null),
			videoThumbnailCarouselWidgetDataSource = scope.get( qualifier = null, parameters = null),
			capiNestedVideoDataSource = scope.get( qualifier = null, parameters = null),
			dapiNestedVideoDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createTeamScheduleRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamScheduleRepositoryImpl {
	return TeamScheduleRepositoryImpl(
			widgetsRepositoryMapper = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createLeagueRepositoryMapperImpl(scope : Scope, parametersHolder: ParametersHolder) : LeagueRepositoryMapperImpl {
	return LeagueRepositoryMapperImpl(
			leagueRepository = scope.get( qualifier = null, parameters = null),
			leagueNextGenRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createPlayerRepositoryMapperImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerRepositoryMapperImpl {
	return PlayerRepositoryMapperImpl(
			playerRepository = scope.get( qualifier = null, parameters = null),
			nextGenPlayerRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createRosterRepositoryMapperImpl(scope : Scope, parametersHolder: ParametersHolder) : RosterRepositoryMapperImpl {
	return RosterRepositoryMapperImpl(
			rosterRepository = scope.get( qualifier = null, parameters = null),
			nextGenRosterRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createSportEventsRepositoryMapperImpl(scope : Scope, parametersHolder: ParametersHolder) : SportEventsRepositoryMapperImpl {
	return SportEventsRepositoryMapperImpl(
			gameStatusRepository = scope.get( qualifier = null, parameters = null),
			nextGenGameStatusRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createStandingsRepositoryMapperImpl(scope : Scope, parametersHolder: ParametersHolder) : StandingsRepositoryMapperImpl {
	return StandingsRepositoryMapperImpl(
			standingsRepository = scope.get( qualifier = null, parameters = null),
			nextGenStandingsRepository = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createStatsRepositoryMapperImpl(scope : Scope, parametersHolder: ParametersHolder) : StatsRepositoryMapperImpl {
	return StatsRepositoryMapperImpl(
			statsRepository = scope.get( qualifier = null, parameters = null),
			nextGenStatsRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createNexGenStatsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NexGenStatsRepositoryImpl {
	return NexGenStatsRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			nextGenStatisticsResponseDataSource = scope.get( qualifier = null, parameters = null),
			nextGenStatisticsCompetitorsResponseDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createNextGenLeagueRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NextGenLeagueRepositoryImpl {
	return NextGenLeagueRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			nextGenLeaguePlayerBiosDataSource = scope.get( qualifier = null, parameters = null),
			nextGenLeagueLeadersDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createNextGenPlayerRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NextGenPlayerRepositoryImpl {
	return NextGenPlayerRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			nextGenPlayerBioInfoDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createNextGenStandingsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NextGenStandingsRepositoryImpl {
	return NextGenStandingsRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			nextGenStatisticsResponseDataSource = scope.get( qualifier = null, parameters = null),
			nextGenStandingsDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createNextGenTeamRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NextGenTeamRepositoryImpl {
	return NextGenTeamRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			teamDetailsNextGenEntitiyDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory, including each collection of StartupService definitions.
 */
private fun createBetSlipService(scope : Scope, parametersHolder: ParametersHolder) : BetSlipService {
	return BetSlipService(
			betSlipClearingUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createDefaultStartupService(scope : Scope, parametersHolder: ParametersHolder) : DefaultStartupService {
	return DefaultStartupService()
}

/**
 * Runs at start because its single is createdAtStart; both arguments are therefore built at start
 * too.
 */
private fun createInAppPurchaseService(scope : Scope, parametersHolder: ParametersHolder) : InAppPurchaseService {
	return InAppPurchaseService(
			inAppPurchaseRepository = scope.get( qualifier = null, parameters = null),
			verifyIAPReceiptUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory.
 */
private fun createInAppRatingService(scope : Scope, parametersHolder: ParametersHolder) : InAppRatingService {
	return InAppRatingService(
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory; three arguments resolved each time.
 */
private fun createLocalNotificationSchedulerService(scope : Scope, parametersHolder: ParametersHolder) : LocalNotificationSchedulerService {
	return LocalNotificationSchedulerService(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			settingRepository = scope.get( qualifier = null, parameters = null),
			schedulerUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs at start for the eager single; its three arguments are built then.
 */
private fun createSmartIdService(scope : Scope, parametersHolder: ParametersHolder) : SmartIdService {
	return SmartIdService(
			smartIdUseCase = scope.get( qualifier = null, parameters = null),
			applicationStatePublisher = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs at start for the eager single; its four arguments are built then.
 */
private fun createBrazePushNotificationService(scope : Scope, parametersHolder: ParametersHolder) : BrazePushNotificationService {
	return BrazePushNotificationService(
			userPreferenceUseCase = scope.get( qualifier = null, parameters = null),
			brazePushNotificationManager = scope.get( qualifier = null, parameters = null),
			brazeAccountUseCase = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope, so the eager services that need a consent service can always build
 * it.
 */
private fun createOneTrustConsentServiceImpl(scope : Scope, parametersHolder: ParametersHolder) : OneTrustConsentServiceImpl {
	return OneTrustConsentServiceImpl()
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createMultiPlatformFileManager(scope : Scope, parametersHolder: ParametersHolder) : MultiPlatformFileManager {
	return MultiPlatformFileManager(
			fileSystem = scope.get( qualifier = null, parameters = null),
			backgroundDispatchQueue = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createSafeSettings(scope : Scope, parametersHolder: ParametersHolder) : SafeSettings {
	return SafeSettings(
			settings = scope.get( qualifier = null, parameters = null),
			settingState = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createSettingsStateImpl(scope : Scope, parametersHolder: ParametersHolder) : SettingsStateImpl {
	return SettingsStateImpl(
			platform = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createPublisherWatcher(scope : Scope, parametersHolder: ParametersHolder) : PublisherWatcher {
	return PublisherWatcher()
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createUMAccountLinkingInfoUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UMAccountLinkingInfoUseCaseImpl {
	return UMAccountLinkingInfoUseCaseImpl(
			tokenRepository = scope.get( qualifier = null, parameters = null),
			umAccountRepository = scope.get( qualifier = null, parameters = null),
			accountRepository = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			subscriptionDialogInfoUseCase = scope.get( qualifier = null, parameters = null),
			umConfiguration = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createUMAccountLinkingStatusUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UMAccountLinkingStatusUseCaseImpl {
	return UMAccountLinkingStatusUseCaseImpl(
			umAccountRepository = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createUMExpireBduUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UMExpireBduUseCaseImpl {
	return UMExpireBduUseCaseImpl(
			accountRepository = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createUMUnlinkBduUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UMUnlinkBduUseCaseImpl {
	return UMUnlinkBduUseCaseImpl(
			umAccountRepository = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createBetSlipInfoUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BetSlipInfoUseCaseImpl {
	return BetSlipInfoUseCaseImpl(
			betSlipInfoRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createBetSlipRemoveFABUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BetSlipRemoveFABUseCaseImpl {
	return BetSlipRemoveFABUseCaseImpl(
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createCustomFeedArticleUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : CustomFeedArticleUseCaseImpl {
	return CustomFeedArticleUseCaseImpl(
			videoItemDataTimeMetaDataUseCase = scope.get( qualifier = null, parameters = null),
			categoryResolutionUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createFavouriteOptionsGridUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : FavouriteOptionsGridUseCaseImpl {
	return FavouriteOptionsGridUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createGameStatusHeaderUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : GameStatusHeaderUseCaseImpl {
	return GameStatusHeaderUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory; the seven arguments are looked up anew for each holder.
 */
private fun createGameStatusUseCases(scope : Scope, parametersHolder: ParametersHolder) : GameStatusUseCases {
	return GameStatusUseCases(
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			hockeyGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			baseballGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			footballGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			soccerGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			racingGameUseCase = scope.get( qualifier = null, parameters = null),
			golfGameUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createFetchIAPProductDetailsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : FetchIAPProductDetailsUseCaseImpl {
	return FetchIAPProductDetailsUseCaseImpl(
			inAppPurchaseRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; reachable only through its concrete class.
 */
private fun createIAPSubscriptionErrorUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : IAPSubscriptionErrorUseCaseImpl {
	return IAPSubscriptionErrorUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createManageBDUDialogUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ManageBDUDialogUseCaseImpl {
	return ManageBDUDialogUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createRestorePurchaseUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : RestorePurchaseUseCaseImpl {
	return RestorePurchaseUseCaseImpl(
			tokenRepository = scope.get( qualifier = null, parameters = null),
			inAppPurchaseRepository = scope.get( qualifier = null, parameters = null),
			verifyIAPReceiptUseCase = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createSubscriptionDataAggregatorUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SubscriptionDataAggregatorUseCaseImpl {
	return SubscriptionDataAggregatorUseCaseImpl(
			subscriptionInfoUseCase = scope.get( qualifier = null, parameters = null),
			fetchIAPProductDetailsUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createVerifyIAPReceiptUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VerifyIAPReceiptUseCaseImpl {
	return VerifyIAPReceiptUseCaseImpl(
			verifyIAPReceiptRepository = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			inAppPurchaseRepository = scope.get( qualifier = null, parameters = null),
			subscriptionInfoUseCase = scope.get( qualifier = null, parameters = null),
			subscriptionInfoRefreshUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createAdInsertionUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : AdInsertionUseCaseImpl {
	return AdInsertionUseCaseImpl(
			environmentRepository = scope.get( qualifier = null, parameters = null),
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createBrazeAccountUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BrazeAccountUseCaseImpl {
	return BrazeAccountUseCaseImpl(
			tokenUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createErrorUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ErrorUseCaseImpl {
	return ErrorUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createFavouritesFeedUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : FavouritesFeedUseCaseImpl {
	return FavouritesFeedUseCaseImpl(
			repository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createGetCommentsCountUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : GetCommentsCountUseCaseImpl {
	return GetCommentsCountUseCaseImpl(
			viafouraRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createImageProviderUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ImageProviderUseCaseImpl {
	return ImageProviderUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createLeagueEventDetailsVisibilityUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LeagueEventDetailsVisibilityUseCaseImpl {
	return LeagueEventDetailsVisibilityUseCaseImpl(
			leagueEventDetailsVisibilityRepository = scope.get( qualifier = null, parameters = null),
			surveyUserPreferencesRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createLiveStreamsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LiveStreamsUseCaseImpl {
	return LiveStreamsUseCaseImpl(
			liveStreamsRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createManageFavouritesOnboardingUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ManageFavouritesOnboardingUseCaseImpl {
	return ManageFavouritesOnboardingUseCaseImpl(
			userPreferencesRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createNewsFeedUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : NewsFeedUseCaseImpl {
	return NewsFeedUseCaseImpl(
			newsFeedRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createOverrideEnvironmentUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : OverrideEnvironmentUseCaseImpl {
	return OverrideEnvironmentUseCaseImpl(
			environmentRepository = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createPrivacyNoticeUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PrivacyNoticeUseCaseImpl {
	return PrivacyNoticeUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createRandomStringUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : RandomStringUseCaseImpl {
	return RandomStringUseCaseImpl()
}

/**
 * Takes nothing from the scope.
 */
private fun createShowcasedEventUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ShowcasedEventUseCaseImpl {
	return ShowcasedEventUseCaseImpl()
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createSmartIdUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SmartIdUseCaseImpl {
	return SmartIdUseCaseImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null),
			cache = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createStatisticsTableConfigurationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : StatisticsTableConfigurationUseCaseImpl {
	return StatisticsTableConfigurationUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createSubscriptionInfoRefreshUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SubscriptionInfoRefreshUseCaseImpl {
	return SubscriptionInfoRefreshUseCaseImpl(
			subscriptionInfoRefreshReasonRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createTapadUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TapadUseCaseImpl {
	return TapadUseCaseImpl(
			tapadRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createTeamUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamUseCaseImpl {
	return TeamUseCaseImpl(
			teamRepositoryMapper = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createGameStatusPagesUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : GameStatusPagesUseCaseImpl {
	return GameStatusPagesUseCaseImpl(
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createBettingWidgetHeaderUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BettingWidgetHeaderUseCaseImpl {
	return BettingWidgetHeaderUseCaseImpl(
			brand = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createPlayerNewsReportWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerNewsReportWidgetUseCaseImpl {
	return PlayerNewsReportWidgetUseCaseImpl(
			brand = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createSeasonMatchUpsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SeasonMatchUpsUseCaseImpl {
	return SeasonMatchUpsUseCaseImpl(
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createInAppRatingDisplayUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : InAppRatingDisplayUseCaseImpl {
	return InAppRatingDisplayUseCaseImpl(
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createInAppRatingPlaybackUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : InAppRatingPlaybackUseCaseImpl {
	return InAppRatingPlaybackUseCaseImpl(
			inAppRatingPlaybackRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createLocalNotificationSchedulerUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LocalNotificationSchedulerUseCaseImpl {
	return LocalNotificationSchedulerUseCaseImpl(
			teamEventUseCase = scope.get( qualifier = null, parameters = null),
			repository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createMultiplexDrawerUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : MultiplexDrawerUseCaseImpl {
	return MultiplexDrawerUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createCollectionPersonalizationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : CollectionPersonalizationUseCaseImpl {
	return CollectionPersonalizationUseCaseImpl(
			personalizationRepository = scope.get( qualifier = null, parameters = null),
			personalizationTokenUseCase = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments, json among them.
 */
private fun createPersonalizationTokenUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PersonalizationTokenUseCaseImpl {
	return PersonalizationTokenUseCaseImpl(
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			platform = scope.get( qualifier = null, parameters = null),
			identityProvider = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * The two publishers are told apart only by the names "PUBLISHER_CONNECTIVITY_STATE" and
 * "PUBLISHER_TELEPHONY_STATE"; swapping the strings swaps what each argument receives.
 */
private fun createPlayerAuthorizationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerAuthorizationUseCaseImpl {
	return PlayerAuthorizationUseCaseImpl(
			connectivityStatePublisher = scope.get( qualifier = StringQualifier("PUBLISHER_CONNECTIVITY_STATE"), parameters = null),
			telephonyStatePublisher = scope.get( qualifier = StringQualifier("PUBLISHER_TELEPHONY_STATE"), parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createTextSimilarityUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TextSimilarityUseCaseImpl {
	return TextSimilarityUseCaseImpl()
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createTrackerPickerUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TrackerPickerUseCaseImpl {
	return TrackerPickerUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			draftTrackerUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createBetSlipTutorialUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BetSlipTutorialUseCaseImpl {
	return BetSlipTutorialUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			tutorialConfigMappingUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createVideoAuthorizationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoAuthorizationUseCaseImpl {
	return VideoAuthorizationUseCaseImpl()
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createVideoItemDataTimeMetaDataUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoItemDataTimeMetaDataUseCaseImpl {
	return VideoItemDataTimeMetaDataUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			timeFormatter = scope.get( qualifier = null, parameters = null),
			dateProvider = scope.get( qualifier = null, parameters = null))
}

/**
 * json is the "JSON_CONFIG" definition; the other three arguments are unnamed.
 */
private fun createWidgetConfigurationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : WidgetConfigurationUseCaseImpl {
	return WidgetConfigurationUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = StringQualifier("JSON_CONFIG"), parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createBettingWidgetConfirmationDialogUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BettingWidgetConfirmationDialogUseCaseImpl {
	return BettingWidgetConfirmationDialogUseCaseImpl(
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createFieldPerformanceWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : FieldPerformanceWidgetUseCaseImpl {
	return FieldPerformanceWidgetUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory; one unnamed argument each time.
 */
private fun createErrorContentFactory(scope : Scope, parametersHolder: ParametersHolder) : ErrorContentFactory {
	return ErrorContentFactory(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createWatchHubIdentifiableListItemFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : WatchHubIdentifiableListItemFactoryImpl {
	return WatchHubIdentifiableListItemFactoryImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * json is the "JSON_CONFIG" definition. Built once for its single, so every argument, and
 * everything those arguments depend on, is created the first time this factory is requested.
 */
private fun createBellViewModelControllerFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : BellViewModelControllerFactoryImpl {
	return BellViewModelControllerFactoryImpl(
			json = scope.get( qualifier = StringQualifier("JSON_CONFIG"), parameters = null),
			numberFormatter = scope.get( qualifier = null, parameters = null),
			backgroundDispatchQueue = scope.get( qualifier = null, parameters = null),
			timerFactory = scope.get( qualifier = null, parameters = null),
			iapInitialStepUseCase = scope.get( qualifier = null, parameters = null),
			errorUseCase = scope.get( qualifier = null, parameters = null),
			iAPErrorUseCase = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			subscriptionInfoUseCase = scope.get( qualifier = null, parameters = null),
			authenticationUseCase = scope.get( qualifier = null, parameters = null),
			iapPlanTabsUseCase = scope.get( qualifier = null, parameters = null),
			iapPlansUseCase = scope.get( qualifier = null, parameters = null),
			buyIAPProductUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			platform = scope.get( qualifier = null, parameters = null),
			restorePurchaseUseCase = scope.get( qualifier = null, parameters = null),
			adInsertionUseCase = scope.get( qualifier = null, parameters = null),
			favouritesFeedUseCase = scope.get( qualifier = null, parameters = null),
			multiLanguageI18N = scope.get( qualifier = null, parameters = null),
			analyticsUseCase = scope.get( qualifier = null, parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null),
			deviceInfo = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			statsUseCase = scope.get( qualifier = null, parameters = null),
			standingsUseCase = scope.get( qualifier = null, parameters = null),
			statsFiltersUseCase = scope.get( qualifier = null, parameters = null),
			gameStatusUseCases = scope.get( qualifier = null, parameters = null),
			gameStatusHeaderUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			dateProvider = scope.get( qualifier = null, parameters = null),
			scoreboardUseCase = scope.get( qualifier = null, parameters = null),
			highlightsUseCase = scope.get( qualifier = null, parameters = null),
			teamGameViewModelFactory = scope.get( qualifier = null, parameters = null),
			playbackAuthenticationUseCase = scope.get( qualifier = null, parameters = null),
			viewModelFactory = scope.get( qualifier = null, parameters = null),
			autoPlayActionFactory = scope.get( qualifier = null, parameters = null),
			commentsAuthenticationUseCase = scope.get( qualifier = null, parameters = null),
			publisherWatcher = scope.get( qualifier = null, parameters = null),
			statsTableFactory = scope.get( qualifier = null, parameters = null),
			vmdViewModelFactory = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null),
			statisticsTableConfigurationUseCase = scope.get( qualifier = null, parameters = null),
			scoresUseCase = scope.get( qualifier = null, parameters = null),
			gameStatusPagesUseCase = scope.get( qualifier = null, parameters = null),
			navigationBarViewModelFactory = scope.get( qualifier = null, parameters = null),
			emptyViewModelFactory = scope.get( qualifier = null, parameters = null),
			scheduleLeagueSeasonEventUseCase = scope.get( qualifier = null, parameters = null),
			eventDetailsViewModelFactory = scope.get( qualifier = null, parameters = null),
			immersiveARHeaderUseCase = scope.get( qualifier = null, parameters = null),
			separatorFactory = scope.get( qualifier = null, parameters = null),
			timelineUseCase = scope.get( qualifier = null, parameters = null),
			planChangeHeaderUseCase = scope.get( qualifier = null, parameters = null),
			notablePlaysFactory = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			subscriptionDataAggregatorUseCase = scope.get( qualifier = null, parameters = null),
			umAccountLinkingInfoUseCase = scope.get( qualifier = null, parameters = null),
			scoreboardViewModelFactory = scope.get( qualifier = null, parameters = null),
			leagueEventDetailsVisibilityUseCase = scope.get( qualifier = null, parameters = null),
			betSlipRemoveFABUseCase = scope.get( qualifier = null, parameters = null),
			betSlipTutorialUseCase = scope.get( qualifier = null, parameters = null),
			randomStringUseCase = scope.get( qualifier = null, parameters = null),
			emailConfirmationStatusUseCase = scope.get( qualifier = null, parameters = null),
			videoPlayerPageNavigationDataUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			applicationStatePublisher = scope.get( qualifier = null, parameters = null),
			deeplinkUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; the same instance serves both article-side interfaces.
 */
private fun createSportsArticleBodyWidgetViewModelFactory(scope : Scope, parametersHolder: ParametersHolder) : SportsArticleBodyWidgetViewModelFactory {
	return SportsArticleBodyWidgetViewModelFactory(
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * umRemoteConfiguration is the definition named "REMOTE_CONFIGURATION"; json here is the unnamed
 * one, unlike BellViewModelControllerFactoryImpl which asks for "JSON_CONFIG".
 */
private fun createVMDViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : VMDViewModelFactoryImpl {
	return VMDViewModelFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null),
			multiLanguageI18N = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			deviceInfo = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			colorResourceProvider = scope.get( qualifier = null, parameters = null),
			backgroundDispatchQueue = scope.get( qualifier = null, parameters = null),
			subscriptionInfoUseCase = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			platform = scope.get( qualifier = null, parameters = null),
			umRemoteConfiguration = scope.get( qualifier = StringQualifier("REMOTE_CONFIGURATION"), parameters = null),
			optimizelyRepository = scope.get( qualifier = null, parameters = null),
			watchHubUseCase = scope.get( qualifier = null, parameters = null),
			analyticsUseCase = scope.get( qualifier = null, parameters = null),
			scheduleDateUseCase = scope.get( qualifier = null, parameters = null),
			videoItemDataTimeMetaDataUseCase = scope.get( qualifier = null, parameters = null),
			manageSubscriptionsUseCase = scope.get( qualifier = null, parameters = null),
			watchHubScheduleLiveGridUseCase = scope.get( qualifier = null, parameters = null),
			accountLinkingUseCase = scope.get( qualifier = null, parameters = null),
			videoThumbnailProviderUseCase = scope.get( qualifier = null, parameters = null),
			accountWelcomeUseCase = scope.get( qualifier = null, parameters = null),
			unlinkBduUseCase = scope.get( qualifier = null, parameters = null),
			expireBduUseCase = scope.get( qualifier = null, parameters = null),
			videoViewDataMapper = scope.get( qualifier = null, parameters = null),
			iapPlanSelectionDowngradeDialogUseCase = scope.get( qualifier = null, parameters = null),
			manageBDUDialogUseCase = scope.get( qualifier = null, parameters = null),
			overrideEnvironmentUseCase = scope.get( qualifier = null, parameters = null),
			smartIdUseCase = scope.get( qualifier = null, parameters = null),
			bettingWidgetConfirmationDialogUseCase = scope.get( qualifier = null, parameters = null),
			userPreferenceUseCase = scope.get( qualifier = null, parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null),
			favouriteFeedUseCase = scope.get( qualifier = null, parameters = null),
			customFeedArticleUseCase = scope.get( qualifier = null, parameters = null),
			adInsertionUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			betSlipUseCase = scope.get( qualifier = null, parameters = null),
			betSlipCountUseCase = scope.get( qualifier = null, parameters = null),
			betSlipContentUseCase = scope.get( qualifier = null, parameters = null),
			watchHubIdentifiableListItemFactory = scope.get( qualifier = null, parameters = null),
			posterListUseCase = scope.get( qualifier = null, parameters = null),
			inAppRatingDisplayUseCase = scope.get( qualifier = null, parameters = null),
			betSlipNavigationBarSettingsPopUpUseCase = scope.get( qualifier = null, parameters = null),
			multiplexContentUseCase = scope.get( qualifier = null, parameters = null),
			multiplexDrawerUseCase = scope.get( qualifier = null, parameters = null),
			privacyNoticeUseCase = scope.get( qualifier = null, parameters = null),
			watchHubScheduleContentTableUseCase = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			draftTrackerUseCase = scope.get( qualifier = null, parameters = null),
			freeAgencyTrackerUseCase = scope.get( qualifier = null, parameters = null),
			tradeTrackerUseCase = scope.get( qualifier = null, parameters = null),
			textSimilarityUseCase = scope.get( qualifier = null, parameters = null),
			trackerPickerUseCase = scope.get( qualifier = null, parameters = null),
			formFactor = scope.get( qualifier = null, parameters = null),
			settings = scope.get( qualifier = null, parameters = null),
			topAppBarContentFactory = scope.get( qualifier = null, parameters = null),
			errorContentFactory = scope.get( qualifier = null, parameters = null),
			sportsSearchUseCase = scope.get( qualifier = null, parameters = null),
			localNotificationRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * teamInjuriesUseCase and transactionsUseCase are looked up by the two names given to the
 * SectionsUseCase singles, so each gets its own implementation; everything else is resolved
 * unnamed.
 */
private fun createViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ViewModelFactoryImpl {
	return ViewModelFactoryImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			platform = scope.get( qualifier = null, parameters = null),
			timerFactory = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			adInsertionUseCase = scope.get( qualifier = null, parameters = null),
			newsFeedUseCase = scope.get( qualifier = null, parameters = null),
			errorUseCase = scope.get( qualifier = null, parameters = null),
			analyticsUseCase = scope.get( qualifier = null, parameters = null),
			homeFeedUseCase = scope.get( qualifier = null, parameters = null),
			dateProvider = scope.get( qualifier = null, parameters = null),
			favouriteLeaguesTabsUseCase = scope.get( qualifier = null, parameters = null),
			favouriteOptionsGridUseCase = scope.get( qualifier = null, parameters = null),
			widgetsUseCase = scope.get( qualifier = null, parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null),
			favouriteFloatingPanelUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			statsUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			leagueListItemUseCase = scope.get( qualifier = null, parameters = null),
			leaguesUseCase = scope.get( qualifier = null, parameters = null),
			showcasedEventUseCase = scope.get( qualifier = null, parameters = null),
			statsTableFactory = scope.get( qualifier = null, parameters = null),
			advancedStatisticsUseCase = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			backgroundDispatchQueue = scope.get( qualifier = null, parameters = null),
			leagueInjuriesUseCase = scope.get( qualifier = null, parameters = null),
			teamInjuriesUseCase = scope.get( qualifier = StringQualifier("teamInjuriesUseCase"), parameters = null),
			transactionsUseCase = scope.get( qualifier = StringQualifier("transactionsUseCase"), parameters = null),
			playerDetailsHeaderUseCase = scope.get( qualifier = null, parameters = null),
			rosterUseCase = scope.get( qualifier = null, parameters = null),
			teamScoreboardUseCase = scope.get( qualifier = null, parameters = null),
			layoutDefinitionProvider = scope.get( qualifier = null, parameters = null),
			scoreboardViewModelFactory = scope.get( qualifier = null, parameters = null),
			leagueLeadersUseCase = scope.get( qualifier = null, parameters = null),
			navigationBarViewModelFactory = scope.get( qualifier = null, parameters = null),
			emptyViewModelFactory = scope.get( qualifier = null, parameters = null),
			scheduleLeagueSeasonEventViewModelFactory = scope.get( qualifier = null, parameters = null),
			manageFavouritesOnboardingUseCase = scope.get( qualifier = null, parameters = null),
			iapPlansUseCase = scope.get( qualifier = null, parameters = null),
			iapPlanTabsUseCase = scope.get( qualifier = null, parameters = null),
			buyIAPProductUseCase = scope.get( qualifier = null, parameters = null),
			restorePurchaseUseCase = scope.get( qualifier = null, parameters = null),
			separatorFactory = scope.get( qualifier = null, parameters = null),
			eventDetailsViewModelFactory = scope.get( qualifier = null, parameters = null),
			emailConfirmationStatusUseCase = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			publisherWatcher = scope.get( qualifier = null, parameters = null),
			teamUseCase = scope.get( qualifier = null, parameters = null),
			appSurveyUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createBetSlipInfoRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : BetSlipInfoRepositoryImpl {
	return BetSlipInfoRepositoryImpl(
			betSlipDataSource = scope.get( qualifier = null, parameters = null),
			nextGenStatsApi = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createBettingFuturesRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : BettingFuturesRepositoryImpl {
	return BettingFuturesRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			bettingTeamsFuturesDataSource = scope.get( qualifier = null, parameters = null),
			bettingPlayerFuturesDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createLeagueRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : LeagueRepositoryImpl {
	return LeagueRepositoryImpl(
			gameStatusApi = scope.get( qualifier = null, parameters = null),
			playerBiosDataSourceType = scope.get( qualifier = null, parameters = null),
			leagueInjuriesDataSourceType = scope.get( qualifier = null, parameters = null),
			leagueLeadersDataSourceType = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createLiveScheduleRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : LiveScheduleRepositoryImpl {
	return LiveScheduleRepositoryImpl(
			contentApi = scope.get( qualifier = null, parameters = null),
			videosDataSource = scope.get( qualifier = null, parameters = null),
			scheduleDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createNewsFeedRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NewsFeedRepositoryImpl {
	return NewsFeedRepositoryImpl(
			dataApi = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createNextGenRosterRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NextGenRosterRepositoryImpl {
	return NextGenRosterRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			nextGenTeamRosterDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createOptimizelyRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : OptimizelyRepositoryImpl {
	return OptimizelyRepositoryImpl(
			optimizelyAnalyticsReceiver = scope.get( qualifier = null, parameters = null),
			optimizelyRemoteConfig = scope.get( qualifier = null, parameters = null),
			userPreferencesRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createRosterRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : RosterRepositoryImpl {
	return RosterRepositoryImpl(
			gameStatusApi = scope.get( qualifier = null, parameters = null),
			rosterDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createScheduleChannelsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ScheduleChannelsRepositoryImpl {
	return ScheduleChannelsRepositoryImpl(
			scheduleApi = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createScheduleEventsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ScheduleEventsRepositoryImpl {
	return ScheduleEventsRepositoryImpl(
			scheduleApi = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createViafouraRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ViafouraRepositoryImpl {
	return ViafouraRepositoryImpl(
			viafouraApi = scope.get( qualifier = null, parameters = null),
			bootstrapDatasource = scope.get( qualifier = null, parameters = null),
			secureStorage = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; all 33 arguments are resolved on the first WidgetsRepository request.
 */
private fun createWidgetsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : WidgetsRepositoryImpl {
	return WidgetsRepositoryImpl(
			gameStatusApi = scope.get( qualifier = null, parameters = null),
			dataApi = scope.get( qualifier = null, parameters = null),
			scoreByPeriodDataSource = scope.get( qualifier = null, parameters = null),
			scoringSummaryDataSource = scope.get( qualifier = null, parameters = null),
			competitorStatsDataSource = scope.get( qualifier = null, parameters = null),
			teamLeadersDataSource = scope.get( qualifier = null, parameters = null),
			seasonMatchUpsDataSource = scope.get( qualifier = null, parameters = null),
			seasonStatsPerPeriodDataSource = scope.get( qualifier = null, parameters = null),
			substitutionsDataSource = scope.get( qualifier = null, parameters = null),
			cardsDataSource = scope.get( qualifier = null, parameters = null),
			atBatDataSource = scope.get( qualifier = null, parameters = null),
			gameLogSourceType = scope.get( qualifier = null, parameters = null),
			startingLineupDataSource = scope.get( qualifier = null, parameters = null),
			winProbabilityDataSource = scope.get( qualifier = null, parameters = null),
			bettingInfoDataSource = scope.get( qualifier = null, parameters = null),
			matchUpGamingDataSource = scope.get( qualifier = null, parameters = null),
			bioInfoDataSource = scope.get( qualifier = null, parameters = null),
			scheduleDataSource = scope.get( qualifier = null, parameters = null),
			playerStatsDataSource = scope.get( qualifier = null, parameters = null),
			playerActivityReportDataSource = scope.get( qualifier = null, parameters = null),
			playerNewsReportDataSource = scope.get( qualifier = null, parameters = null),
			playerGameLogDataSource = scope.get( qualifier = null, parameters = null),
			playerCareerStatsBySeasonDataSource = scope.get( qualifier = null, parameters = null),
			previousWinnersDataSource = scope.get( qualifier = null, parameters = null),
			divisionStandingsDataSource = scope.get( qualifier = null, parameters = null),
			leadersDataSource = scope.get( qualifier = null, parameters = null),
			newsDataSource = scope.get( qualifier = null, parameters = null),
			racingTournamentDataSource = scope.get( qualifier = null, parameters = null),
			raceLeadersDataSource = scope.get( qualifier = null, parameters = null),
			trackInfoDataSource = scope.get( qualifier = null, parameters = null),
			racingStandingsDataSource = scope.get( qualifier = null, parameters = null),
			eventLocationPlaysDataSource = scope.get( qualifier = null, parameters = null),
			eventScoringChancesDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createScoreboardRepositoryMapperImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoreboardRepositoryMapperImpl {
	return ScoreboardRepositoryMapperImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			scoreboardRepository = scope.get( qualifier = null, parameters = null),
			scoreboardNextGenRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createTeamRepositoryMapperImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamRepositoryMapperImpl {
	return TeamRepositoryMapperImpl(
			teamRepository = scope.get( qualifier = null, parameters = null),
			nextGenTeamRepository = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createWidgetsRepositoryMapperImpl(scope : Scope, parametersHolder: ParametersHolder) : WidgetsRepositoryMapperImpl {
	return WidgetsRepositoryMapperImpl(
			widgetsRepository = scope.get( qualifier = null, parameters = null),
			nextGenWidgetsRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createNextGenGameStatusRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NextGenGameStatusRepositoryImpl {
	return NextGenGameStatusRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			gameStatusNextGenEntityDataSource = scope.get( qualifier = null, parameters = null),
			gameStatusNextGenTournamentEntityDataSource = scope.get( qualifier = null, parameters = null),
			eventPlayerStatsDataSource = scope.get( qualifier = null, parameters = null),
			scheduleLeagueSeasonDataSource = scope.get( qualifier = null, parameters = null),
			tournamentStatusDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; all 23 arguments are resolved on the first request.
 */
private fun createNextGenWidgetsRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NextGenWidgetsRepositoryImpl {
	return NextGenWidgetsRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			nextGenGameStatusRepository = scope.get( qualifier = null, parameters = null),
			nextGenBettingInfoDataSource = scope.get( qualifier = null, parameters = null),
			nextGenBettingRecordsDataSource = scope.get( qualifier = null, parameters = null),
			nextGenScoreByPeriodDataSource = scope.get( qualifier = null, parameters = null),
			nextGenScoringSummaryDataSource = scope.get( qualifier = null, parameters = null),
			nextGenComparativeStatsDataSource = scope.get( qualifier = null, parameters = null),
			nextGenEventTeamLeadersDataSource = scope.get( qualifier = null, parameters = null),
			nextGenTeamLeadersDataSource = scope.get( qualifier = null, parameters = null),
			nextGenPlayerPropsDataSource = scope.get( qualifier = null, parameters = null),
			nextGenScheduleDataSource = scope.get( qualifier = null, parameters = null),
			nextGenPreviousMatchupsDataSource = scope.get( qualifier = null, parameters = null),
			leaderboardStandingsDataSource = scope.get( qualifier = null, parameters = null),
			nextGenMostProfitableTeamsDataSource = scope.get( qualifier = null, parameters = null),
			nextGenBettingTournamentOddsDataSource = scope.get( qualifier = null, parameters = null),
			nextGenGolfCourseDataSource = scope.get( qualifier = null, parameters = null),
			nextGenStandingDataSource = scope.get( qualifier = null, parameters = null),
			nextGenBioInfoDataSource = scope.get( qualifier = null, parameters = null),
			nextGenPlayerCareerStatsBySeasonResponseDataSource = scope.get( qualifier = null, parameters = null),
			nextGenPlayerGameLogResponseDataSource = scope.get( qualifier = null, parameters = null),
			nextGenPlayerNewsReportResponseDataSource = scope.get( qualifier = null, parameters = null),
			nextGenPlayerStatsResponseDataSource = scope.get( qualifier = null, parameters = null),
			nextGenLeagueScheduleDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createScoreboardNextGenRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoreboardNextGenRepositoryImpl {
	return ScoreboardNextGenRepositoryImpl(
			nextGenStatsApi = scope.get( qualifier = null, parameters = null),
			scoreboardNextGenEntityDataSource = scope.get( qualifier = null, parameters = null),
			scoreboardScheduleNextGenDataSource = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createAnalyticsServiceImpl(scope : Scope, parametersHolder: ParametersHolder) : AnalyticsServiceImpl {
	return AnalyticsServiceImpl(
			tokenRepository = scope.get( qualifier = null, parameters = null),
			analyticsAggregator = scope.get( qualifier = null, parameters = null),
			applicationStatePublisher = scope.get( qualifier = null, parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createImmersiveARHeaderUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ImmersiveARHeaderUseCaseImpl {
	return ImmersiveARHeaderUseCaseImpl(
			brand = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createUMAccountLinkingUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UMAccountLinkingUseCaseImpl {
	return UMAccountLinkingUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			umAccountMigrationUseCase = scope.get( qualifier = null, parameters = null),
			umUnlinkBduUseCase = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createUMAccountMigrationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UMAccountMigrationUseCaseImpl {
	return UMAccountMigrationUseCaseImpl(
			accountRepository = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			authenticationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; the result serves AnalyticsUseCase and AnalyticsReceiver alike.
 */
private fun createAnalyticsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : AnalyticsUseCaseImpl {
	return AnalyticsUseCaseImpl(
			aggregator = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; eight unnamed arguments, json the unnamed one.
 */
private fun createFirebaseCrashlyticsReceiver(scope : Scope, parametersHolder: ParametersHolder) : FirebaseCrashlyticsReceiver {
	return FirebaseCrashlyticsReceiver(
			firebaseCrashlyticsProvider = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			deviceInfo = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			analyticsPlatformAttributesProvider = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			userPreferencesRepository = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createMParticleAnalyticsReceiver(scope : Scope, parametersHolder: ParametersHolder) : MParticleAnalyticsReceiver {
	return MParticleAnalyticsReceiver(
			mParticle = scope.get( qualifier = null, parameters = null),
			platform = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			smartIdUseCase = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createNewRelicAnalyticsReceiver(scope : Scope, parametersHolder: ParametersHolder) : NewRelicAnalyticsReceiver {
	return NewRelicAnalyticsReceiver(
			newRelic = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			deviceInfo = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			analyticsPlatformAttributesProvider = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; eight unnamed arguments.
 */
private fun createOptimizelyAnalyticsReceiver(scope : Scope, parametersHolder: ParametersHolder) : OptimizelyAnalyticsReceiver {
	return OptimizelyAnalyticsReceiver(
			optimizelyAnalyticsProvider = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			deviceInfo = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			analyticsPlatformAttributesProvider = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			userPreferencesRepository = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; seven unnamed arguments.
 */
private fun createUserStatisticsAnalyticsReceiver(scope : Scope, parametersHolder: ParametersHolder) : UserStatisticsAnalyticsReceiver {
	return UserStatisticsAnalyticsReceiver(
			tokenRepository = scope.get( qualifier = null, parameters = null),
			deviceInfo = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			analyticsPlatformAttributesProvider = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			surveyUserPreferencesRepository = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; seven unnamed arguments.
 */
private fun createWelredorAnalyticsReceiver(scope : Scope, parametersHolder: ParametersHolder) : WelredorAnalyticsReceiver {
	return WelredorAnalyticsReceiver(
			welredor = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			deviceInfo = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			analyticsPlatformAttributesProvider = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			consentService = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createAppSurveyUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : AppSurveyUseCaseImpl {
	return AppSurveyUseCaseImpl(
			appSurveyUserPreferencesRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createBetSlipClearingUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BetSlipClearingUseCaseImpl {
	return BetSlipClearingUseCaseImpl(
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; seven unnamed arguments.
 */
private fun createBetSlipContentUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BetSlipContentUseCaseImpl {
	return BetSlipContentUseCaseImpl(
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			betSlipInfoUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createBetSlipCountUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BetSlipCountUseCaseImpl {
	return BetSlipCountUseCaseImpl(
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createBetSlipNavigationBarSettingsPopUpUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BetSlipNavigationBarSettingsPopUpUseCaseImpl {
	return BetSlipNavigationBarSettingsPopUpUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createDeeplinkUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : DeeplinkUseCaseImpl {
	return DeeplinkUseCaseImpl()
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createFavouriteFloatingPanelUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : FavouriteFloatingPanelUseCaseImpl {
	return FavouriteFloatingPanelUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createFavouriteLeaguesTabsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : FavouriteLeaguesTabsUseCaseImpl {
	return FavouriteLeaguesTabsUseCaseImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null),
			favouritesRepository = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createBuyIAPProductUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BuyIAPProductUseCaseImpl {
	return BuyIAPProductUseCaseImpl(
			inAppPurchaseRepository = scope.get( qualifier = null, parameters = null),
			fetchProductDetailsUseCase = scope.get( qualifier = null, parameters = null),
			verifyReceiptUseCase = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createIAPPlanChangeHeaderUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : IAPPlanChangeHeaderUseCaseImpl {
	return IAPPlanChangeHeaderUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			numberFormatter = scope.get( qualifier = null, parameters = null),
			subscriptionHelper = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createManageBDULinkedStatusUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ManageBDULinkedStatusUseCaseImpl {
	return ManageBDULinkedStatusUseCaseImpl(
			umAuthenticationUseCase = scope.get( qualifier = null, parameters = null),
			umAccountRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createManageIAPPlansUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ManageIAPPlansUseCaseImpl {
	return ManageIAPPlansUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			numberFormatter = scope.get( qualifier = null, parameters = null),
			subscriptionDataAggregatorUseCase = scope.get( qualifier = null, parameters = null),
			umAccountLinkingInfoUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createManageSubscriptionsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ManageSubscriptionsUseCaseImpl {
	return ManageSubscriptionsUseCaseImpl(
			manageBDULinkedStatusUseCase = scope.get( qualifier = null, parameters = null),
			manageIAPPlansUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createIAPPlanSelectionDowngradeDialogUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : IAPPlanSelectionDowngradeDialogUseCaseImpl {
	return IAPPlanSelectionDowngradeDialogUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			numberFormatter = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createAdvancedStatisticsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : AdvancedStatisticsUseCaseImpl {
	return AdvancedStatisticsUseCaseImpl(
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			statsUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createBetSlipUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BetSlipUseCaseImpl {
	return BetSlipUseCaseImpl(
			betSlipCountUseCase = scope.get( qualifier = null, parameters = null),
			leagueEventDetailsVisibilityRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory; five arguments resolved each time.
 */
private fun createBettingFuturesUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BettingFuturesUseCaseImpl {
	return BettingFuturesUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			bettingFuturesRepository = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createCategoryResolutionUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : CategoryResolutionUseCaseImpl {
	return CategoryResolutionUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createCommentsAuthenticationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : CommentsAuthenticationUseCaseImpl {
	return CommentsAuthenticationUseCaseImpl(
			viafouraRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createEnvironmentUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : EnvironmentUseCaseImpl {
	return EnvironmentUseCaseImpl(
			environmentRepository = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createHighlightsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : HighlightsUseCaseImpl {
	return HighlightsUseCaseImpl(
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createIapPlanTabsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : IapPlanTabsUseCaseImpl {
	return IapPlanTabsUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			iapPlanUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; seven unnamed arguments.
 */
private fun createIapPlansUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : IapPlansUseCaseImpl {
	return IapPlansUseCaseImpl(
			iapPlanRepository = scope.get( qualifier = null, parameters = null),
			inAppPurchaseRepository = scope.get( qualifier = null, parameters = null),
			subscriptionInfoUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			umAuthenticationUseCase = scope.get( qualifier = null, parameters = null),
			umAccountLinkingStatusUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createLeagueInjuriesUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LeagueInjuriesUseCaseImpl {
	return LeagueInjuriesUseCaseImpl(
			repositoryMapper = scope.get( qualifier = null, parameters = null),
			viewModelFactory = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createLeagueLeadersUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LeagueLeadersUseCaseImpl {
	return LeagueLeadersUseCaseImpl(
			leagueRepositoryMapper = scope.get( qualifier = null, parameters = null),
			leadersViewModelFactory = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createLeagueListItemUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LeagueListItemUseCaseImpl {
	return LeagueListItemUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createLeaguesUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LeaguesUseCaseImpl {
	return LeaguesUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; seven unnamed arguments.
 */
private fun createPlaybackAuthenticationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlaybackAuthenticationUseCaseImpl {
	return PlaybackAuthenticationUseCaseImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			gameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			accountLinkingInfoUseCase = scope.get( qualifier = null, parameters = null),
			iapPlanRepository = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createPlayerDetailsHeaderUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerDetailsHeaderUseCaseImpl {
	return PlayerDetailsHeaderUseCaseImpl(
			playerRepositoryMapper = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			leagueRepositoryMapper = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createRosterUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : RosterUseCaseImpl {
	return RosterUseCaseImpl(
			rosterRepository = scope.get( qualifier = null, parameters = null),
			statsUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createScheduleLeagueSeasonEventUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ScheduleLeagueSeasonEventUseCaseImpl {
	return ScheduleLeagueSeasonEventUseCaseImpl(
			imageResourceProviderUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; all 12 arguments are resolved on the first ScoreboardUseCase request.
 */
private fun createScoreboardUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoreboardUseCaseImpl {
	return ScoreboardUseCaseImpl(
			brand = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null),
			scoreboardRepositoryMapper = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			scoreboardListItemUseCase = scope.get( qualifier = null, parameters = null),
			analyticsUseCase = scope.get( qualifier = null, parameters = null),
			scoreboardViewModelFactory = scope.get( qualifier = null, parameters = null),
			dateProvider = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			genericGameStatusUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; 12 arguments, resolved on the first request.
 */
private fun createScoreboardViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoreboardViewModelFactoryImpl {
	return ScoreboardViewModelFactoryImpl(
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			gameStatusUseCases = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			teamGameViewModelFactory = scope.get( qualifier = null, parameters = null),
			singlePlayerGameViewModelFactory = scope.get( qualifier = null, parameters = null),
			videoHighlightThumbnailViewModelFactory = scope.get( qualifier = null, parameters = null),
			autoPlayActionFactory = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			gameStatusWebUrlParser = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; 11 unnamed arguments.
 */
private fun createScoresUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoresUseCaseImpl {
	return ScoresUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			scoreboardViewModelFactory = scope.get( qualifier = null, parameters = null),
			analyticsUseCase = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			scoreboardRepositoryMapper = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			viewModelFactory = scope.get( qualifier = null, parameters = null),
			immersiveARHeaderUseCase = scope.get( qualifier = null, parameters = null),
			autoPlayActionFactory = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createStandingsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : StandingsUseCaseImpl {
	return StandingsUseCaseImpl(
			standingsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			statsUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createStatsFiltersUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : StatsFiltersUseCaseImpl {
	return StatsFiltersUseCaseImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createStatsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : StatsUseCaseImpl {
	return StatsUseCaseImpl(
			statsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			environmentRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			statsTableItemViewDataUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Builds the single named "teamInjuriesUseCase"; its own two arguments are unnamed.
 */
private fun createTeamInjuriesUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamInjuriesUseCaseImpl {
	return TeamInjuriesUseCaseImpl(
			teamRepositoryMapper = scope.get( qualifier = null, parameters = null),
			teamInjuriesViewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createTimelineUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TimelineUseCaseImpl {
	return TimelineUseCaseImpl(
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Builds the single named "transactionsUseCase"; its own two arguments are unnamed.
 */
private fun createTransactionsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TransactionsUseCaseImpl {
	return TransactionsUseCaseImpl(
			repositoryMapper = scope.get( qualifier = null, parameters = null),
			viewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createVisitWidgetSponsorUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VisitWidgetSponsorUseCaseImpl {
	return VisitWidgetSponsorUseCaseImpl(
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; ten unnamed arguments.
 */
private fun createWidgetsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : WidgetsUseCaseImpl {
	return WidgetsUseCaseImpl(
			publisherWatcher = scope.get( qualifier = null, parameters = null),
			widgetsViewModelFactory = scope.get( qualifier = null, parameters = null),
			widgetsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			visitWidgetSponsorUseCase = scope.get( qualifier = null, parameters = null),
			customDispatchQueue = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			standingsUseCase = scope.get( qualifier = null, parameters = null),
			statisticsTableConfigurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Same ten arguments as the football, generic, hockey and soccer game status builders.
 */
private fun createBaseballGameStatusUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BaseballGameStatusUseCaseImpl {
	return BaseballGameStatusUseCaseImpl(
			videoPlaybackRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			highlightsUseCase = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Same ten arguments as the baseball builder.
 */
private fun createFootballGameStatusUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : FootballGameStatusUseCaseImpl {
	return FootballGameStatusUseCaseImpl(
			videoPlaybackRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			highlightsUseCase = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Same ten arguments as the baseball builder.
 */
private fun createGenericTeamGameStatusUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : GenericTeamGameStatusUseCaseImpl {
	return GenericTeamGameStatusUseCaseImpl(
			videoPlaybackRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			highlightsUseCase = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; the two algorithm arguments are looked up by their declared parameter types.
 */
private fun createHomeFeedAlgorithmProviderImpl(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedAlgorithmProviderImpl {
	return HomeFeedAlgorithmProviderImpl(
			linearAlgorithm = scope.get( qualifier = null, parameters = null),
			gridAlgorithm = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createHomeFeedConverterUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedConverterUseCaseImpl {
	return HomeFeedConverterUseCaseImpl(
			layoutDefinitionProvider = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createHomeFeedDownloadUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedDownloadUseCaseImpl {
	return HomeFeedDownloadUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			personalizationUseCase = scope.get( qualifier = null, parameters = null),
			layoutDefinitionProvider = scope.get( qualifier = null, parameters = null),
			applicationStatePublisher = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createHomeFeedGridAdInsertionUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedGridAdInsertionUseCaseImpl {
	return HomeFeedGridAdInsertionUseCaseImpl(
			homeFeedWidgetViewModelFactory = scope.get( qualifier = null, parameters = null),
			adInsertionUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createHomeFeedGridAlgorithm(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedGridAlgorithm {
	return HomeFeedGridAlgorithm(
			homeFeedWidgetViewModelFactory = scope.get( qualifier = null, parameters = null),
			gridAdInsertionUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createHomeFeedLinearAlgorithm(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedLinearAlgorithm {
	return HomeFeedLinearAlgorithm(
			widgetViewModelFactory = scope.get( qualifier = null, parameters = null),
			adInsertionUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createHomeFeedMapperUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedMapperUseCaseImpl {
	return HomeFeedMapperUseCaseImpl()
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createHomeFeedUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedUseCaseImpl {
	return HomeFeedUseCaseImpl(
			downloadUseCase = scope.get( qualifier = null, parameters = null),
			algorithmProvider = scope.get( qualifier = null, parameters = null),
			mapperUseCase = scope.get( qualifier = null, parameters = null),
			stripperUseCase = scope.get( qualifier = null, parameters = null),
			converterUseCase = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; all 17 arguments are resolved on the first request.
 */
private fun createHomeFeedWidgetItemViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedWidgetItemViewModelFactoryImpl {
	return HomeFeedWidgetItemViewModelFactoryImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null),
			teamGameViewModelFactory = scope.get( qualifier = null, parameters = null),
			gameStatusHeaderUseCase = scope.get( qualifier = null, parameters = null),
			singlePlayerGameViewModelFactory = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			adViewModelFactory = scope.get( qualifier = null, parameters = null),
			timeFormatter = scope.get( qualifier = null, parameters = null),
			dateProvider = scope.get( qualifier = null, parameters = null),
			authenticationUseCase = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			categoryResolutionUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createHomeFeedWidgetViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : HomeFeedWidgetViewModelFactoryImpl {
	return HomeFeedWidgetViewModelFactoryImpl(
			layoutDefinitionProvider = scope.get( qualifier = null, parameters = null),
			categoryResolutionUseCase = scope.get( qualifier = null, parameters = null),
			widgetItemViewModelFactory = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Eight arguments: the team game status list without highlights or timezone offset.
 */
private fun createGolfGameUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : GolfGameUseCaseImpl {
	return GolfGameUseCaseImpl(
			videoPlaybackRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Same eight arguments as the golf builder.
 */
private fun createRacingGameUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : RacingGameUseCaseImpl {
	return RacingGameUseCaseImpl(
			videoPlaybackRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createScoreboardListItemUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoreboardListItemUseCaseImpl {
	return ScoreboardListItemUseCaseImpl(
			viewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createTeamScoreboardUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamScoreboardUseCaseImpl {
	return TeamScoreboardUseCaseImpl(
			widgetsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createAtBatWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : AtBatWidgetUseCaseImpl {
	return AtBatWidgetUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			playerDetailsUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createBettingWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BettingWidgetUseCaseImpl {
	return BettingWidgetUseCaseImpl(
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createBioInfoWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BioInfoWidgetUseCaseImpl {
	return BioInfoWidgetUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createComparativeStatsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ComparativeStatsWidgetUseCaseImpl {
	return ComparativeStatsWidgetUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createDivisionStandingsStatsTableWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : DivisionStandingsStatsTableWidgetUseCaseImpl {
	return DivisionStandingsStatsTableWidgetUseCaseImpl(
			statsTableFactory = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createGameFlowChartWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : GameFlowChartWidgetUseCaseImpl {
	return GameFlowChartWidgetUseCaseImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			teamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createLastGamesWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LastGamesWidgetUseCaseImpl {
	return LastGamesWidgetUseCaseImpl(
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			lastGamesViewModelFactory = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createLeaderboardStandingsStatsTableWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LeaderboardStandingsStatsTableWidgetUseCaseImpl {
	return LeaderboardStandingsStatsTableWidgetUseCaseImpl(
			statsTableFactory = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createLeadersWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LeadersWidgetUseCaseImpl {
	return LeadersWidgetUseCaseImpl(
			leadersViewModelFactory = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createMatchUpsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : MatchUpsUseCaseImpl {
	return MatchUpsUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createNewsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : NewsWidgetUseCaseImpl {
	return NewsWidgetUseCaseImpl(
			articleViewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createPlayerActivityReportWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerActivityReportWidgetUseCaseImpl {
	return PlayerActivityReportWidgetUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			itemViewModelFactory = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createPlayerAwardsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerAwardsWidgetUseCaseImpl {
	return PlayerAwardsWidgetUseCaseImpl()
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createPlayerCareerStatsTableWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerCareerStatsTableWidgetUseCaseImpl {
	return PlayerCareerStatsTableWidgetUseCaseImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			statsTableFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createPlayerDetailsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerDetailsUseCaseImpl {
	return PlayerDetailsUseCaseImpl()
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createPlayerGameLogStatsTableWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerGameLogStatsTableWidgetUseCaseImpl {
	return PlayerGameLogStatsTableWidgetUseCaseImpl(
			statsTableFactory = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createPlayerScoutingReportWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerScoutingReportWidgetUseCaseImpl {
	return PlayerScoutingReportWidgetUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createPlayerStatsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerStatsWidgetUseCaseImpl {
	return PlayerStatsWidgetUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			itemViewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createPodiumWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PodiumWidgetUseCaseImpl {
	return PodiumWidgetUseCaseImpl(
			podiumViewModelFactory = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createPreviousWinnersStatsTableWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PreviousWinnersStatsTableWidgetUseCaseImpl {
	return PreviousWinnersStatsTableWidgetUseCaseImpl(
			statsTableFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createRaceLeadersWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : RaceLeadersWidgetUseCaseImpl {
	return RaceLeadersWidgetUseCaseImpl(
			imageProviderUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createRacingResultsStatsTableWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : RacingResultsStatsTableWidgetUseCaseImpl {
	return RacingResultsStatsTableWidgetUseCaseImpl(
			statsTableFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createRacingStandingsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : RacingStandingsWidgetUseCaseImpl {
	return RacingStandingsWidgetUseCaseImpl(
			statsTableFactory = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; seven unnamed arguments, json the unnamed one.
 */
private fun createScoreByPeriodWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoreByPeriodWidgetUseCaseImpl {
	return ScoreByPeriodWidgetUseCaseImpl(
			statsTableFactory = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			deepLinkFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createScoringSummaryColumnsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoringSummaryColumnsUseCaseImpl {
	return ScoringSummaryColumnsUseCaseImpl(
			brand = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationRepository = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createScoringSummaryWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoringSummaryWidgetUseCaseImpl {
	return ScoringSummaryWidgetUseCaseImpl(
			scoringSummaryViewModelFactory = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			deepLinkFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createSeasonStatsPerPeriodWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SeasonStatsPerPeriodWidgetUseCaseImpl {
	return SeasonStatsPerPeriodWidgetUseCaseImpl(
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createShotsChartWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ShotsChartWidgetUseCaseImpl {
	return ShotsChartWidgetUseCaseImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createSoccerCardsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SoccerCardsWidgetUseCaseImpl {
	return SoccerCardsWidgetUseCaseImpl(
			viewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createStandingsStatsTableWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : StandingsStatsTableWidgetUseCaseImpl {
	return StandingsStatsTableWidgetUseCaseImpl(
			statsTableFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createStartingGridWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : StartingGridWidgetUseCaseImpl {
	return StartingGridWidgetUseCaseImpl(
			startingGridItemViewModelFactory = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createStartingLineupWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : StartingLineupWidgetUseCaseImpl {
	return StartingLineupWidgetUseCaseImpl(
			teamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			playerDetailsUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createSubstitutionsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SubstitutionsWidgetUseCaseImpl {
	return SubstitutionsWidgetUseCaseImpl(
			viewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createTeamLeadersWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamLeadersWidgetUseCaseImpl {
	return TeamLeadersWidgetUseCaseImpl(
			teamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createTrackInfoWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TrackInfoWidgetUseCaseImpl {
	return TrackInfoWidgetUseCaseImpl(
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createWinProbabilityWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : WinProbabilityWidgetUseCaseImpl {
	return WinProbabilityWidgetUseCaseImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createInAppRatingPromptUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : InAppRatingPromptUseCaseImpl {
	return InAppRatingPromptUseCaseImpl(
			surveyUserPreferencesRepository = scope.get( qualifier = null, parameters = null),
			inAppRatingUseCase = scope.get( qualifier = null, parameters = null),
			analyticsUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createInAppRatingUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : InAppRatingUseCaseImpl {
	return InAppRatingUseCaseImpl(
			surveyUserPreferencesRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createTeamEventLocalNotificationsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamEventLocalNotificationsUseCaseImpl {
	return TeamEventLocalNotificationsUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			teamScheduleRepository = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; eight unnamed arguments.
 */
private fun createMultiplexContentUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : MultiplexContentUseCaseImpl {
	return MultiplexContentUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			videoAuthorizationUseCase = scope.get( qualifier = null, parameters = null),
			liveScheduleRepository = scope.get( qualifier = null, parameters = null),
			dateProvider = scope.get( qualifier = null, parameters = null),
			videoViewDataMapper = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createSportEventsNotificationsUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SportEventsNotificationsUseCaseImpl {
	return SportEventsNotificationsUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			localNotificationSettingUseCase = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createGameStatusWebUrlParserImpl(scope : Scope, parametersHolder: ParametersHolder) : GameStatusWebUrlParserImpl {
	return GameStatusWebUrlParserImpl(
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory; all eight arguments are resolved again each time.
 */
private fun createSportsSearchUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SportsSearchUseCaseImpl {
	return SportsSearchUseCaseImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			searchRepository = scope.get( qualifier = null, parameters = null),
			personalizationTokenUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			analyticsUseCase = scope.get( qualifier = null, parameters = null),
			formFactor = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createDraftTrackerUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : DraftTrackerUseCaseImpl {
	return DraftTrackerUseCaseImpl(
			draftTrackerRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createFreeAgencyTrackerUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : FreeAgencyTrackerUseCaseImpl {
	return FreeAgencyTrackerUseCaseImpl(
			freeAgencyTrackerRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			numberFormatter = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createTradeTrackerUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TradeTrackerUseCaseImpl {
	return TradeTrackerUseCaseImpl(
			repository = scope.get( qualifier = null, parameters = null),
			configuration = scope.get( qualifier = null, parameters = null),
			translator = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createTutorialConfigMappingUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TutorialConfigMappingUseCaseImpl {
	return TutorialConfigMappingUseCaseImpl()
}

/**
 * Runs once; one unnamed argument.
 */
private fun createVideoViewDataMapper(scope : Scope, parametersHolder: ParametersHolder) : VideoViewDataMapper {
	return VideoViewDataMapper(
			dateParserFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createCapiVideoUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : CapiVideoUseCaseImpl {
	return CapiVideoUseCaseImpl(
			repository = scope.get( qualifier = null, parameters = null),
			videoViewDataMapper = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createIconRotatorWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : IconRotatorWidgetUseCaseImpl {
	return IconRotatorWidgetUseCaseImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createLiveScheduleWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : LiveScheduleWidgetUseCaseImpl {
	return LiveScheduleWidgetUseCaseImpl()
}

/**
 * Runs once; one unnamed argument.
 */
private fun createPosterCarouselWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PosterCarouselWidgetUseCaseImpl {
	return PosterCarouselWidgetUseCaseImpl(
			posterListUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createPosterListUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PosterListUseCaseImpl {
	return PosterListUseCaseImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			watchHubWidgetsRepository = scope.get( qualifier = null, parameters = null),
			videoViewDataMapper = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createVideoPlayerPageNavigationDataUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoPlayerPageNavigationDataUseCaseImpl {
	return VideoPlayerPageNavigationDataUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			multiplexContentUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createVideoRecommendationListUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoRecommendationListUseCaseImpl {
	return VideoRecommendationListUseCaseImpl(
			videoThumbnailUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createVideoRecommendationsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoRecommendationsWidgetUseCaseImpl {
	return VideoRecommendationsWidgetUseCaseImpl(
			recommendationListUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createVideoThumbnailCarouselWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoThumbnailCarouselWidgetUseCaseImpl {
	return VideoThumbnailCarouselWidgetUseCaseImpl(
			videoThumbnailUseCase = scope.get( qualifier = null, parameters = null),
			watchHubWidgetsRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createVideoThumbnailProviderUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoThumbnailProviderUseCaseImpl {
	return VideoThumbnailProviderUseCaseImpl(
			videoThumbnailUseCase = scope.get( qualifier = null, parameters = null),
			recommendationsListUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; 11 unnamed arguments.
 */
private fun createVideoThumbnailUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoThumbnailUseCaseImpl {
	return VideoThumbnailUseCaseImpl(
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			videoAuthorizationUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			videoItemDataTimeMetaDataUseCase = scope.get( qualifier = null, parameters = null),
			watchHubWidgetsRepository = scope.get( qualifier = null, parameters = null),
			personalizationUseCase = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			dateProvider = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			videoViewDataMapper = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createWatchHubScheduleChannelAliasUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : WatchHubScheduleChannelAliasUseCaseImpl {
	return WatchHubScheduleChannelAliasUseCaseImpl()
}

/**
 * Runs once; eight unnamed arguments.
 */
private fun createWatchHubScheduleContentTableUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : WatchHubScheduleContentTableUseCaseImpl {
	return WatchHubScheduleContentTableUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			channelsRepository = scope.get( qualifier = null, parameters = null),
			eventsRepository = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			videoAuthorizationUseCase = scope.get( qualifier = null, parameters = null),
			watchHubWidgetsRepository = scope.get( qualifier = null, parameters = null),
			aliasUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createWatchHubScheduleDateUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : WatchHubScheduleDateUseCaseImpl {
	return WatchHubScheduleDateUseCaseImpl(
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createWatchHubScheduleLiveGridUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : WatchHubScheduleLiveGridUseCaseImpl {
	return WatchHubScheduleLiveGridUseCaseImpl(
			liveScheduleRepository = scope.get( qualifier = null, parameters = null),
			timeMetaDataUseCase = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			formatterFactory = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createWatchHubUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : WatchHubUseCaseImpl {
	return WatchHubUseCaseImpl(
			iconRotatorWidgetUseCase = scope.get( qualifier = null, parameters = null),
			posterCarouselWidgetUseCase = scope.get( qualifier = null, parameters = null),
			videoThumbnailCarouselWidgetUseCase = scope.get( qualifier = null, parameters = null),
			liveScheduleWidgetUseCase = scope.get( qualifier = null, parameters = null),
			videoRecommendationsWidgetUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; nine unnamed arguments.
 */
private fun createAccountWelcomeUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : AccountWelcomeUseCaseImpl {
	return AccountWelcomeUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			umAuthenticationUseCase = scope.get( qualifier = null, parameters = null),
			providersUseCase = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			subscriptionInfoUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			restorePurchaseUseCase = scope.get( qualifier = null, parameters = null),
			umAccountLinkingStatusUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createScheduleWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ScheduleWidgetUseCaseImpl {
	return ScheduleWidgetUseCaseImpl(
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createAdvancedBettingWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : AdvancedBettingWidgetUseCaseImpl {
	return AdvancedBettingWidgetUseCaseImpl(
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createBettingRecordsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BettingRecordsWidgetUseCaseImpl {
	return BettingRecordsWidgetUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createMostProfitableTeamsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : MostProfitableTeamsWidgetUseCaseImpl {
	return MostProfitableTeamsWidgetUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createPlayerPropsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerPropsWidgetUseCaseImpl {
	return PlayerPropsWidgetUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createPreviousMatchupsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : PreviousMatchupsWidgetUseCaseImpl {
	return PreviousMatchupsWidgetUseCaseImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			teamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createTournamentOddsWidgetUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TournamentOddsWidgetUseCaseImpl {
	return TournamentOddsWidgetUseCaseImpl(
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			translations = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createAdViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : AdViewModelFactoryImpl {
	return AdViewModelFactoryImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createAutoPlayActionFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : AutoPlayActionFactoryImpl {
	return AutoPlayActionFactoryImpl(
			playbackAuthenticationUseCase = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createEmptyViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : EmptyViewModelFactoryImpl {
	return EmptyViewModelFactoryImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createNavigationBarComponentFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NavigationBarComponentFactoryImpl {
	return NavigationBarComponentFactoryImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null),
			localNotificationSettingUseCase = scope.get( qualifier = null, parameters = null),
			analyticsUseCase = scope.get( qualifier = null, parameters = null),
			platform = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createNavigationBarViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NavigationBarViewModelFactoryImpl {
	return NavigationBarViewModelFactoryImpl(
			componentFactory = scope.get( qualifier = null, parameters = null),
			featureUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			favouritesUseCase = scope.get( qualifier = null, parameters = null),
			manageFavouritesOnboardingUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory; one unnamed argument each time.
 */
private fun createTopAppBarContentFactory(scope : Scope, parametersHolder: ParametersHolder) : TopAppBarContentFactory {
	return TopAppBarContentFactory(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every factory request; takes nothing from the scope.
 */
private fun createPilotButtonFactory(scope : Scope, parametersHolder: ParametersHolder) : PilotButtonFactory {
	return PilotButtonFactory()
}

/**
 * Called on every factory request; takes nothing from the scope.
 */
private fun createPilotSwitchFactory(scope : Scope, parametersHolder: ParametersHolder) : PilotSwitchFactory {
	return PilotSwitchFactory()
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createEventDetailsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : EventDetailsViewModelFactoryImpl {
	return EventDetailsViewModelFactoryImpl(
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			playbackAuthenticationUseCase = scope.get( qualifier = null, parameters = null),
			playerAuthorizationUseCase = scope.get( qualifier = null, parameters = null),
			autoPlayActionFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; nine unnamed arguments.
 */
private fun createTeamGameViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamGameViewModelFactoryImpl {
	return TeamGameViewModelFactoryImpl(
			gameStatusUseCases = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			colorResourceProvider = scope.get( qualifier = null, parameters = null),
			videoHighlightThumbnailViewModelFactory = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createVideoHighlightThumbnailViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : VideoHighlightThumbnailViewModelFactoryImpl {
	return VideoHighlightThumbnailViewModelFactoryImpl(
			gameStatusUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			autoPlayActionFactory = scope.get( qualifier = null, parameters = null),
			highlightsUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createPlanListItemSeparatorViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PlanListItemSeparatorViewModelFactoryImpl {
	return PlanListItemSeparatorViewModelFactoryImpl()
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createLeagueInjuriesViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : LeagueInjuriesViewModelFactoryImpl {
	return LeagueInjuriesViewModelFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createTeamInjuriesViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamInjuriesViewModelFactoryImpl {
	return TeamInjuriesViewModelFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null),
			genericGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Declared as a factory, so this runs on every request. navigationData is taken by type from the
 * parameters passed to get; a request without one fails, so this view model cannot be injected
 * through a plain unqualified scope.get.
 */
private fun createBettingFuturesViewModelImpl(scope : Scope, parametersHolder: ParametersHolder) : BettingFuturesViewModelImpl {
	return BettingFuturesViewModelImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			bettingFuturesUseCase = scope.get( qualifier = null, parameters = null),
			navigationData = parametersHolder.get(),
			errorContentFactory = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			userPreferencesRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createScheduleLeagueSeasonEventViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ScheduleLeagueSeasonEventViewModelFactoryImpl {
	return ScheduleLeagueSeasonEventViewModelFactoryImpl(
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Called on every request of its factory; six unnamed arguments and no get-time parameters.
 */
private fun createSportEventNotificationSettingsViewModelImpl(scope : Scope, parametersHolder: ParametersHolder) : SportEventNotificationSettingsViewModelImpl {
	return SportEventNotificationSettingsViewModelImpl(
			sportEventsNotificationsUseCase = scope.get( qualifier = null, parameters = null),
			topAppBarContentFactory = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			notificationSettingUseCase = scope.get( qualifier = null, parameters = null),
			pilotButtonFactory = scope.get( qualifier = null, parameters = null),
			pilotSwitchFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; six unnamed arguments.
 */
private fun createSinglePlayerGameViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : SinglePlayerGameViewModelFactoryImpl {
	return SinglePlayerGameViewModelFactoryImpl(
			gameStatusUseCases = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs on every request of its factory. navigationData must be passed as a get-time parameter or
 * the call fails; parentAnalyticsContext may be left out and then arrives as null.
 */
private fun createSearchViewModelImpl(scope : Scope, parametersHolder: ParametersHolder) : SearchViewModelImpl {
	return SearchViewModelImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			sportsSearchUseCase = scope.get( qualifier = null, parameters = null),
			topAppBarContentFactory = scope.get( qualifier = null, parameters = null),
			errorContentFactory = scope.get( qualifier = null, parameters = null),
			navigationData = parametersHolder.get(),
			parentAnalyticsContext = parametersHolder.getOrNull(),
			formFactor = scope.get( qualifier = null, parameters = null),
			analyticsUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createStatsTableFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : StatsTableFactoryImpl {
	return StatsTableFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null),
			statsUseCase = scope.get( qualifier = null, parameters = null),
			statsTableItemViewDataUseCase = scope.get( qualifier = null, parameters = null),
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; eight unnamed arguments.
 */
private fun createStatsTableItemViewDataUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : StatsTableItemViewDataUseCaseImpl {
	return StatsTableItemViewDataUseCaseImpl(
			factory = scope.get( qualifier = null, parameters = null),
			gameStatusUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createTransactionsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TransactionsViewModelFactoryImpl {
	return TransactionsViewModelFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null),
			genericGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; every widget use case and view model factory argument is resolved on the first
 * WidgetsViewModelFactory request.
 */
private fun createWidgetsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : WidgetsViewModelFactoryImpl {
	return WidgetsViewModelFactoryImpl(
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			scoreByPeriodWidgetUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			bioInfoWidgetUseCase = scope.get( qualifier = null, parameters = null),
			scoringSummaryWidgetUseCase = scope.get( qualifier = null, parameters = null),
			comparativeStatsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			comparativeStatsViewModelFactory = scope.get( qualifier = null, parameters = null),
			teamLeadersWidgetUseCase = scope.get( qualifier = null, parameters = null),
			teamLeadersViewModelFactory = scope.get( qualifier = null, parameters = null),
			seasonMatchUpsViewModelFactory = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			seasonStatsPerPeriodViewModelFactory = scope.get( qualifier = null, parameters = null),
			seasonStatsPerPeriodWidgetUseCase = scope.get( qualifier = null, parameters = null),
			lastGamesWidgetUseCase = scope.get( qualifier = null, parameters = null),
			substitutionsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			soccerCardsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			atBatWidgetUseCase = scope.get( qualifier = null, parameters = null),
			startingLineupWidgetUseCase = scope.get( qualifier = null, parameters = null),
			startingLineupViewModelFactory = scope.get( qualifier = null, parameters = null),
			winProbabilityViewModelFactory = scope.get( qualifier = null, parameters = null),
			bettingWidgetUseCase = scope.get( qualifier = null, parameters = null),
			bettingWidgetHeaderUseCase = scope.get( qualifier = null, parameters = null),
			bettingViewModelFactory = scope.get( qualifier = null, parameters = null),
			advancedBettingWidgetUseCase = scope.get( qualifier = null, parameters = null),
			bettingRecordsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			advancedBettingViewModelFactory = scope.get( qualifier = null, parameters = null),
			bettingRecordsViewModelFactory = scope.get( qualifier = null, parameters = null),
			matchUpsViewModelFactory = scope.get( qualifier = null, parameters = null),
			matchUpsUseCase = scope.get( qualifier = null, parameters = null),
			scheduleWidgetUseCase = scope.get( qualifier = null, parameters = null),
			scheduleWidgetViewModelFactory = scope.get( qualifier = null, parameters = null),
			playerActivityReportWidgetUseCase = scope.get( qualifier = null, parameters = null),
			playerAwardsUseCase = scope.get( qualifier = null, parameters = null),
			playerStatsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			playerNewsReportUseCase = scope.get( qualifier = null, parameters = null),
			playerNewsReportWidgetViewModelFactory = scope.get( qualifier = null, parameters = null),
			playerScoutingReportWidgetUseCase = scope.get( qualifier = null, parameters = null),
			playerGameLogStatsTableWidgetUseCase = scope.get( qualifier = null, parameters = null),
			playerCareerStatsTableWidgetUseCase = scope.get( qualifier = null, parameters = null),
			statsUseCase = scope.get( qualifier = null, parameters = null),
			statsTableViewModelFactory = scope.get( qualifier = null, parameters = null),
			divisionStandingsStatsTableWidgetUseCase = scope.get( qualifier = null, parameters = null),
			leaderboardStandingsStatsTableWidgetUseCase = scope.get( qualifier = null, parameters = null),
			statisticsTableConfigurationUseCase = scope.get( qualifier = null, parameters = null),
			leadersWidgetUseCase = scope.get( qualifier = null, parameters = null),
			podiumWidgetUseCase = scope.get( qualifier = null, parameters = null),
			previousWinnersWidgetUseCase = scope.get( qualifier = null, parameters = null),
			startingGridUseCase = scope.get( qualifier = null, parameters = null),
			newsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			racingResultsStatsTableWidgetUseCase = scope.get( qualifier = null, parameters = null),
			raceLeadersViewModelFactory = scope.get( qualifier = null, parameters = null),
			raceLeadersWidgetUseCase = scope.get( qualifier = null, parameters = null),
			emptyViewModelFactory = scope.get( qualifier = null, parameters = null),
			trackInfoWidgetUseCase = scope.get( qualifier = null, parameters = null),
			trackInfoViewModelFactory = scope.get( qualifier = null, parameters = null),
			racingStandingsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			shotsChartWidgetUseCase = scope.get( qualifier = null, parameters = null),
			gameFlowChartWidgetUseCase = scope.get( qualifier = null, parameters = null),
			playerPropsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			playerPropsViewModelFactory = scope.get( qualifier = null, parameters = null),
			notablePlayFactory = scope.get( qualifier = null, parameters = null),
			previousMatchUpsUseCase = scope.get( qualifier = null, parameters = null),
			previousMatchUpsViewModelFactory = scope.get( qualifier = null, parameters = null),
			mostProfitableTeamsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			mostProfitableTeamsWidgetFactory = scope.get( qualifier = null, parameters = null),
			tournamentOddsWidgetUseCase = scope.get( qualifier = null, parameters = null),
			tournamentOddsWidgetFactory = scope.get( qualifier = null, parameters = null),
			fieldPerformanceWidgetUseCase = scope.get( qualifier = null, parameters = null),
			standingsStatsTableWidgetUseCase = scope.get( qualifier = null, parameters = null),
			userPreferencesUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createAdvancedBettingViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : AdvancedBettingViewModelFactoryImpl {
	return AdvancedBettingViewModelFactoryImpl(
			visitWidgetSponsorUseCase = scope.get( qualifier = null, parameters = null),
			viewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createArticleViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ArticleViewModelFactoryImpl {
	return ArticleViewModelFactoryImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			timeFormatter = scope.get( qualifier = null, parameters = null),
			dateProvider = scope.get( qualifier = null, parameters = null),
			authenticationUseCase = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createBettingViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : BettingViewModelFactoryImpl {
	return BettingViewModelFactoryImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			moneyLinesTabRowViewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createMoneyLinesTabRowViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : MoneyLinesTabRowViewModelFactoryImpl {
	return MoneyLinesTabRowViewModelFactoryImpl()
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createBettingRecordsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : BettingRecordsViewModelFactoryImpl {
	return BettingRecordsViewModelFactoryImpl(
			visitWidgetSponsorUseCase = scope.get( qualifier = null, parameters = null),
			viewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createComparativeStatsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ComparativeStatsViewModelFactoryImpl {
	return ComparativeStatsViewModelFactoryImpl()
}

/**
 * Runs once; one unnamed argument.
 */
private fun createLastGamesViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : LastGamesViewModelFactoryImpl {
	return LastGamesViewModelFactoryImpl(
			imageProviderUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createLeadersViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : LeadersViewModelFactoryImpl {
	return LeadersViewModelFactoryImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			colorResourceProvider = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createPlayerActivityReportItemViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerActivityReportItemViewModelFactoryImpl {
	return PlayerActivityReportItemViewModelFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null),
			dateParserFactory = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createPlayerStatsItemViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerStatsItemViewModelFactoryImpl {
	return PlayerStatsItemViewModelFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createMatchUpsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : MatchUpsViewModelFactoryImpl {
	return MatchUpsViewModelFactoryImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createMostProfitableTeamsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : MostProfitableTeamsViewModelFactoryImpl {
	return MostProfitableTeamsViewModelFactoryImpl(
			i18n = scope.get( qualifier = null, parameters = null),
			viewModelFactory = scope.get( qualifier = null, parameters = null),
			visitWidgetSponsorUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createNotablePlayViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : NotablePlayViewModelFactoryImpl {
	return NotablePlayViewModelFactoryImpl(
			autoPlayActionFactory = scope.get( qualifier = null, parameters = null),
			highlightsUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createPlayerNewsReportWidgetViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerNewsReportWidgetViewModelFactoryImpl {
	return PlayerNewsReportWidgetViewModelFactoryImpl(
			i18n = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; two unnamed arguments.
 */
private fun createPlayerPropsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PlayerPropsViewModelFactoryImpl {
	return PlayerPropsViewModelFactoryImpl(
			viewModelFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createPodiumViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PodiumViewModelFactoryImpl {
	return PodiumViewModelFactoryImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createPreviousMatchupsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : PreviousMatchupsViewModelFactoryImpl {
	return PreviousMatchupsViewModelFactoryImpl(
			viewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createRaceLeadersViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : RaceLeadersViewModelFactoryImpl {
	return RaceLeadersViewModelFactoryImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; five unnamed arguments.
 */
private fun createScheduleWidgetViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ScheduleWidgetViewModelFactoryImpl {
	return ScheduleWidgetViewModelFactoryImpl(
			i18N = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			scheduleWidgetUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; seven unnamed arguments.
 */
private fun createScoringSummaryViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : ScoringSummaryViewModelFactoryImpl {
	return ScoringSummaryViewModelFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			scoringSummaryColumnsUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null),
			videoHighlightThumbnailViewModelFactory = scope.get( qualifier = null, parameters = null),
			autoPlayActionFactory = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; four unnamed arguments.
 */
private fun createSeasonMatchUpsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : SeasonMatchUpsViewModelFactoryImpl {
	return SeasonMatchUpsViewModelFactoryImpl(
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			seasonMatchUpsUseCase = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; one unnamed argument.
 */
private fun createSeasonStatsPerPeriodViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : SeasonStatsPerPeriodViewModelFactoryImpl {
	return SeasonStatsPerPeriodViewModelFactoryImpl(
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createSoccerPlayListItemViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : SoccerPlayListItemViewModelFactoryImpl {
	return SoccerPlayListItemViewModelFactoryImpl(
			brand = scope.get( qualifier = null, parameters = null),
			genericTeamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createStartingGridItemViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : StartingGridItemViewModelFactoryImpl {
	return StartingGridItemViewModelFactoryImpl()
}

/**
 * Takes nothing from the scope.
 */
private fun createStartingLineupViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : StartingLineupViewModelFactoryImpl {
	return StartingLineupViewModelFactoryImpl()
}

/**
 * Runs once; one unnamed argument.
 */
private fun createStatsTableViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : StatsTableViewModelFactoryImpl {
	return StatsTableViewModelFactoryImpl(
			emptyViewModelFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createTeamLeadersViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TeamLeadersViewModelFactoryImpl {
	return TeamLeadersViewModelFactoryImpl()
}

/**
 * Runs once; three unnamed arguments.
 */
private fun createTournamentOddsViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TournamentOddsViewModelFactoryImpl {
	return TournamentOddsViewModelFactoryImpl(
			visitWidgetSponsorUseCase = scope.get( qualifier = null, parameters = null),
			viewModelFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createTrackInfoViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TrackInfoViewModelFactoryImpl {
	return TrackInfoViewModelFactoryImpl()
}

/**
 * Runs once; seven unnamed arguments.
 */
private fun createWinProbabilityViewModelFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : WinProbabilityViewModelFactoryImpl {
	return WinProbabilityViewModelFactoryImpl(
			widgetUseCase = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			teamGameStatusUseCase = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			highlightsUseCase = scope.get( qualifier = null, parameters = null),
			autoPlayActionFactory = scope.get( qualifier = null, parameters = null))
}

/**
 * Same ten arguments as the baseball builder.
 */
private fun createHockeyGameStatusUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : HockeyGameStatusUseCaseImpl {
	return HockeyGameStatusUseCaseImpl(
			videoPlaybackRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			highlightsUseCase = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Same ten arguments as the baseball builder.
 */
private fun createSoccerGameStatusUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SoccerGameStatusUseCaseImpl {
	return SoccerGameStatusUseCaseImpl(
			videoPlaybackRepository = scope.get( qualifier = null, parameters = null),
			configurationUseCase = scope.get( qualifier = null, parameters = null),
			sportEventsRepositoryMapper = scope.get( qualifier = null, parameters = null),
			imageProviderUseCase = scope.get( qualifier = null, parameters = null),
			highlightsUseCase = scope.get( qualifier = null, parameters = null),
			environmentUseCase = scope.get( qualifier = null, parameters = null),
			brand = scope.get( qualifier = null, parameters = null),
			timezoneOffsetProvider = scope.get( qualifier = null, parameters = null),
			dateFormatterFactory = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * Takes nothing from the scope.
 */
private fun createStatsTableItemViewDataFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : StatsTableItemViewDataFactoryImpl {
	return StatsTableItemViewDataFactoryImpl()
}

/**
 * This property and SportsKoinModule.module return the same sportsKoinModule instance.
 */
val com_evtara_media_sdk_SportsKoinModule: Module
    get() = sportsKoinModule

/**
 * Returns the same shared sportsKoinModule as the property above; the receiver itself is not read.
 */
val SportsKoinModule.module: Module get() = sportsKoinModule
