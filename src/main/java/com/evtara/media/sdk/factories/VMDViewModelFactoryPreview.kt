package com.evtara.media.sdk.factories

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateParserFactoryImpl
import com.evtara.media.sdk.helper.analytics.AnalyticsContextFormatter
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.PosterCarouselWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.preview.ThemeProviderPreview
import com.evtara.media.sdk.preview.UseCaseFactoryPreview
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.account.UMAccountLinkingViewData
import com.evtara.media.sdk.usecase.customfeed.CustomFeedArticleViewData
import com.evtara.media.sdk.usecase.tutorial.TutorialUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewActions
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingListener
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModelImpl
import com.evtara.media.sdk.viewmodel.betslip.BetSlipListener
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModel
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModelImpl
import com.evtara.media.sdk.viewmodel.betslip.onboarding.BetSlipOnboardingViewModel
import com.evtara.media.sdk.viewmodel.betslip.onboarding.BetSlipOnboardingViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContentFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotButtonFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotSwitchFactory
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContentFactory
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelListener
import com.evtara.media.sdk.viewmodel.media.ShowcaseCarouselViewModelImpl
import com.evtara.media.sdk.viewmodel.media.VideoThumbnailCarouselViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.ArticleNewsViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialListener
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModel
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactory
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModel
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModelImpl
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.model.Token
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import com.evtara.media.sdk.date.TimezoneOffsetProviderImpl
import com.evtara.media.sdk.model.configuration.navigation.page.LiveSchedulePage
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.model.configuration.navigation.page.WatchHubPage
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoThumbnailCarouselWidget
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogListener
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.LiveScheduleWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeErrorStateViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import korlibs.time.Date
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.model.dapi.AdaptiveImage
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModelImpl
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.media.PosterCarouselViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactoryPreview
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.recommendations.VideoRecommendationsViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeDataStateViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.util.CoroutineScopeProvider
import kotlinx.coroutines.flow.StateFlow
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.model.dapi.ItemContentType
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingStateErrorViewModelImpl
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingStatePendingViewModelImpl
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingStateSuccessViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.MatchupEntryDataViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.TeamEntityEntryDataViewModelImpl
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModelImpl
import com.evtara.media.um.jwt.JWT
import com.evtara.media.um.model.AccessToken
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugListener
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModel
import com.evtara.media.sdk.model.configuration.navigation.page.FreeAgencyTrackerPage
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetRemovedWarningViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipEmptyPageContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageEmptyContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageEmptyContentViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddLabelValueViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddLabelValueViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueFooterViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueFooterViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipMoreLeagueItemViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipMoreLeagueItemViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipSeeMoreLeagueItemViewModelImpl
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.common.impl.GenericErrorViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedAdItemViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedLoadingItemViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedLoadingItemViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerViewModelImpl
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.components.SportsPickerItemData
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import com.evtara.media.sdk.extensions.GO_BACK_BUTTON_ACCESSIBILITY
import com.evtara.media.sdk.usecase.impl.PrivacyNoticeSectionViewData
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.evtara.media.sdk.usecase.multiplex.MultiplexPlayerItemViewData
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModelImpl
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContent
import com.evtara.media.sdk.viewmodel.iap.components.impl.IAPPlanDetailsViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanDetailsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.ManageBDUViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.ManageBDUViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.manage.managedtc.ManageIAPPlansViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managedtc.ManageIAPPlansViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageBDUViewData
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.evtara.media.sdk.viewmodel.media.PosterItemViewModelImpl
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeNavigationListener
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeSectionViewModel
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeSectionViewModelImpl
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeViewModel
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeViewModelImpl
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModel
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModelImpl
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModelListener
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerDataViewModelImpl
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerErrorViewModelImpl
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerItemViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerItemViewModelImpl
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerToastError
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerToastViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerToastViewModelImpl
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModelImpl
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexAddGridItemViewModel
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexAddGridItemViewModelImpl
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexGridViewModel
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexGridViewModelImpl
import com.evtara.media.sdk.viewmodel.search.SearchContent
import com.evtara.media.sdk.viewmodel.search.SearchItemContent
import com.evtara.media.sdk.viewmodel.search.SearchSectionContent
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.MainScope
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.model.configuration.navigation.page.TradeTrackerPage
import com.evtara.media.sdk.model.configuration.videoplayerpage.VideoPlayerPageConfiguration
import com.evtara.media.sdk.usecase.betting.NavigationBarSettingsPopUpViewData
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.evtara.media.sdk.usecase.viewdata.TutorialViewData
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsMenuViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.SettingsMenuViewModelImpl
import com.evtara.media.sdk.viewmodel.media.VideoThumbnailCarouselItemViewModelImpl
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModel
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModelImpl
import com.evtara.media.sdk.viewmodel.search.SearchNavigationData
import com.evtara.media.sdk.viewmodel.search.SearchViewModel
import com.evtara.media.sdk.viewmodel.search.SearchViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.TradeTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModel
import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerAcquisitionViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerRowViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerViewModelImpl
import com.evtara.media.sdk.viewmodel.tutorial.base.page.TutorialPageViewModel
import com.evtara.media.sdk.viewmodel.tutorial.base.page.TutorialPageViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubBlankShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubBlankShowItemViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubErrorShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubErrorShowItemViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubLiveButtonViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubLiveButtonViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubPendingShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubPendingShowItemViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubProgramViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubProgramViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleChannelItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleChannelItemViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableContentViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelListener
import kotlin.Unit
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.DowngradeDialogResult
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleTimeViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleTimeViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubShowItemViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header.WatchHubScheduleTableHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header.WatchHubScheduleTableHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.row.WatchHubScheduleTableRowViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestrator
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData

/**
 * Preview implementation of VMDViewModelFactory: every dependency is built locally from fixed
 * preview values, so no network, persisted state or app configuration is needed to render a view
 * model.
 */
class VMDViewModelFactoryPreview(
    private val i18n: I18N
) : VMDViewModelFactory {
    companion object

    /**
     * Decoding ignores unknown keys, so a sample JSON payload read by the preview use cases still
     * parses when it carries fields the models don't declare.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }
    private val dateParserFactory = DateParserFactoryImpl(Brands.TSN)
    private val analyticsContextFormatter: AnalyticsContextFormatter = AnalyticsContextFormatter()
    private val videoViewDataMapper = VideoViewDataMapper(dateParserFactory)
    /**
     * A fixed Android platform, so the use cases get a Platform without reading the device.
     */
    private val platform: Platform = Platform.ANDROID
    private val brand = Brands.TSN
    private val themeProvider = ThemeProviderPreview()
    private val topAppBarContentFactory = TopAppBarContentFactory(i18n)
    private val pilotButtonFactory = PilotButtonFactory()
    private val pilotSwitchFactory = PilotSwitchFactory()
    private val errorContentFactory = ErrorContentFactory(i18n)
    /**
     * All preview view models share this scope on the main dispatcher and it is never cancelled,
     * so their work lives as long as this factory instance.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Use cases come from a preview factory with its default preview use cases.
     */
    private val useCaseFactory = UseCaseFactoryPreview()

    /**
     * Built once and handed to every thumbnail carousel made below, so those carousels share one
     * item factory and the shared coroutine scope.
     */
    private val identifiableListItemFactory = WatchHubIdentifiableListItemFactoryPreview()
    private val accountWelcomeNavigationData =
        AccountWelcomeNavigationData()

    /**
     * Welcome data is requested with an empty list and no forced account linking; only isLoading changes
     * between the two states a preview can show.
     */
    fun createAccountWelcomeDataStateViewModel(isLoading: Boolean): AccountWelcomePageViewModel.DataStateViewModel =
        createAccountWelcomeDataStateViewModel(coroutineScope,
                AccountWelcomeViewModelListenerPreview(),
                useCaseFactory.accountWelcomeUseCase.getWelcomeScreenData(emptyList(), forceAccountLinking = false),
                AccountWelcomeViewActions(),
                isLoading)

    fun createAccountWelcomeErrorStateViewModel(): AccountWelcomePageViewModel.ErrorStateViewModel =
        createAccountWelcomeErrorStateViewModel(coroutineScope) {}

    fun createAccountWelcomePageViewModel(): AccountWelcomePageViewModel =
        createAccountWelcomePageViewModel(coroutineScope,
            AccountWelcomeViewModelListenerPreview(),
            accountWelcomeNavigationData)

    /**
     * The UM remote configuration is fixed to NotSet and the linking use case always starts
     * Pending, so the linking screen is shown before any result arrives.
     */
    override fun createAccountLinkingViewModel(
        coroutineScope: CoroutineScope,
        linkedToken: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type,
        accountLinkingListener: AccountLinkingListener
    ): AccountLinkingViewModel =
        AccountLinkingViewModelImpl(linkedToken,
            entitlements,
            linkingType,
            coroutineScope,
            useCaseFactory.accountLinkingUseCase(UMAccountLinkingViewData.Pending),
            this,
            Publishers.just(UmRemoteConfiguration.NotSet),
            brand,
            accountLinkingListener,
            Language.DEFAULT,
            i18n)

    /**
     * The flow always emits true; the scope and listener passed by the caller are used, not the
     * shared ones.
     */
    override fun createBetSlipOnboardingViewModel(
        coroutineScope: CoroutineScope,
        betSlipListener: BetSlipListener
    ): BetSlipOnboardingViewModel =
        BetSlipOnboardingViewModelImpl(i18n, betSlipListener, coroutineScope, flowOf(true))

    /**
     * The MutableStateFlow starts at null and the page is always visible.
     */
    fun createBetSlipPageViewModel(): BetSlipPageViewModel =
        createBetSlipPageViewModel(coroutineScope,
            BetSlipPageListenerPreview(),
            MutableStateFlow(null),
            themeProvider,
            isVisible = flowOf(true))

    /**
     * The flag flow always emits false; this factory is passed as the view model factory, so child
     * view models are also preview ones.
     */
    fun createBetSlipViewModel(): BetSlipViewModel =
        BetSlipViewModelImpl(useCaseFactory.betSlipUseCase,
            BetSlipListenerPreview(),
            coroutineScope,
            flowOf(value = false),
            this)

    override fun createBettingWidgetConfirmationDialogViewModel(
        navigationData: BettingConfirmationDialogNavigationData,
        listener: BettingWidgetConfirmationDialogListener,
        coroutineScope: CoroutineScope
    ): BettingWidgetConfirmationDialogViewModel =
        BettingWidgetConfirmationDialogViewModelImpl(navigationData,
                listener,
                coroutineScope,
                useCaseFactory.bettingWidgetConfirmationDialogUseCase,
                useCaseFactory.userPreferencesUseCase)

    fun createConfirmationDialogViewModel(): ConfirmationDialogViewModel {
        // A long description is used so a preview shows how the dialog lays out longer text.
        val confirmationDialogNavigationData = ConfirmationDialogNavigationData("Title", "very long description!", "YES", "NO")
        return createConfirmationDialogViewModel(confirmationDialogNavigationData, MutableStateFlow(null), coroutineScope, ConfirmationDialogListenerPreview())
    }

    /**
     * Only id, title, publishing date and images come from itemNewsModel; the category, relative
     * time "1m ago", style and feed model are fixed, and a null title becomes an empty string. The
     * given logoType is not passed on.
     */
    override fun createCustomFeedArticleNewsViewModel(
        itemNewsModel: ItemModel.NewsModel,
        coroutineScope: CoroutineScope,
        listener: ArticleViewModelListener?,
        relatedArticles: List<RelatedArticle>,
        isLoading: Boolean,
        logoType: LogoType
    ): CustomFeedItemViewModel.ArticleNewsViewModel =
        ArticleNewsViewModelImpl(
            CustomFeedArticleViewData(
                itemNewsModel.id,
                createNewsCategoryModel(),
                itemNewsModel.title.orEmpty(),
                itemNewsModel.publishingDate,
                publishingDateForAccessibility = itemNewsModel.publishingDate,
                itemNewsModel.images,
                ZenvaZoImageResources.VIDEO_PLAY_ICON,
                "1m ago",
                CustomFeedItemViewModel.ArticleNewsViewModel.Style.ARTICLE,
                createHomeFeedArticleNewsModel(),
                "1"
            ),
            coroutineScope,
            listener,
            relatedArticles,
            isLoading,
            i18n
        )

    override fun createIAPPlanSelectionDowngradeDialogViewModel(
        coroutineScope: CoroutineScope,
        listener: IAPPlanSelectionDowngradeDialogViewModelListener,
        navigationData: IAPPlanSelectionDowngradeDialogNavigationData
    ): IAPPlanSelectionDowngradeDialogViewModel =
        IAPPlanSelectionDowngradeDialogViewModelImpl(navigationData,
            coroutineScope,
            listener,
            useCaseFactory.iapPlanSelectionDowngradeDialogUseCase)

    /**
     * The text action is forwarded to onTextAction, so it goes through the same path this factory
     * uses for live schedule actions.
     */
    fun createLiveScheduleWidgetViewModel(): WatchHubWidgetViewModel.LiveSchedule =
        createLiveScheduleWidgetViewModel(WatchHubWidgetViewData.LiveScheduleWidgetViewData(
                "LiveSchedule1",
                "WHAT'S NEW ON CHANNEL",
                "SEE FULL SCHEDULE",
                "DEEPLINK"),
				coroutineScope) { onTextAction(it) }

    fun createManageBDUDialogViewModel(type: ManageBDUDialogDialogNavigationData.Type): ManageBDUDialogViewModel {
        return createManageBDUDialogViewModel(
            ManageBDUDialogDialogNavigationData(type),
            ManageBDUDialogListenerPreview(),
            coroutineScope)
    }

    fun createManageSubscriptionsViewModel(): ManageSubscriptionsViewModel =
        ManageSubscriptionsViewModelImpl(useCaseFactory.configurationUseCase,
            i18n,
            useCaseFactory.manageSubscriptionsUseCase,
            this,
            ManageSubscriptionsNavigationListenerPreview(),
            coroutineScope)

    /**
     * Five poster items with ids 0 to 4 share one image, and the max size passed is Int.MAX_VALUE,
     * so all five are shown.
     */
    fun createMediaCarouselViewModel(): WatchHubWidgetViewModel.PosterCarousel =
        createMediaCarouselViewModel(WatchHubWidgetViewData.PosterCarouselWidgetViewData(
        id = "MediaCarousel1",
        title = "Originals",
        items = List(5) {
            PosterItemViewData(
                posterUrl = "https://images.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg",
                isTsnPlus = true,
                videoViewData = VideoViewData(AxisContentId(it)),
                showRecommendations = true,
                videoAnalyticsData =  VideoPlayerPageNavigationData.VideoAnalyticsData(-1, "")
            )
        },
        background = ZenvaZoColorResource.PRIMARY_BACKGROUND,
        widget = PosterCarouselWidget("", ""),
        videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW
    ),{ onPosterCarouselAction(it) }, { onPlayerPageNavigated(it) }, coroutineScope, Int.MAX_VALUE)

    fun createNavigationBarSettingsPopUpViewModel(): NavigationBarSettingsPopUpViewModel =
        createNavigationBarSettingsPopUpViewModel(coroutineScope, BetSlipPageListenerPreview(), MutableStateFlow(null))

    override fun createShowcaseCarouselViewModel(
        viewData: WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData,
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        onVideoThumbnailTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope
    ): WatchHubWidgetViewModel.ShowcaseCarousel =
        ShowcaseCarouselViewModelImpl(
            viewData,
            this,
            onTitleTapped,
            onVideoThumbnailTapped,
            coroutineScope
        )

    /**
     * The caller's collectionMaxSize is ignored; Int.MAX_VALUE is always passed, so a preview
     * never cuts off a carousel.
     */
    override fun createThumbnailCarouselViewModel(
        viewData: WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData,
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        onVideoThumbnailTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope,
        onSecondButtonTapped: (String) -> Unit,
        collectionMaxSize: Int
    ): WatchHubWidgetViewModel.VideoThumbnailCarousel =
        VideoThumbnailCarouselViewModelImpl(
            viewData,
            this,
            onTitleTapped,
            onVideoThumbnailTapped,
            coroutineScope,
            onSecondButtonTapped,
            Int.MAX_VALUE,
            this.identifiableListItemFactory
        )

    /**
     * The use case supplied by the caller is used as is, so each preview can choose its own
     * tutorial content.
     */
    override fun createTutorialViewModel(
        coroutineScope: CoroutineScope,
        listener: TutorialListener,
        tutorialUseCase: TutorialUseCase
    ): TutorialViewModel =
        TutorialViewModelImpl(tutorialUseCase, listener, this, coroutineScope)

    /**
     * Navigation data is the title, a null, two empty strings and false, with PREVIEW analytics.
     */
    fun createVideoPosterList(): VideoPosterListViewModel =
        createVideoPosterList(coroutineScope,
            VideoPosterListNavigationData(
                "ESPN 30 for 30: Volume I",
                null,
                "",
                "",
                false,
                VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW
            ),
            VideoListViewModelListenerPreview())

    /**
     * All five items are the loading placeholder, so this preview shows the carousel in its
     * loading state.
     */
    fun createVideoRecommendationsViewModel(): WatchHubWidgetViewModel.VideoRecommendations =
        createVideoRecommendationsViewModel(WatchHubWidgetViewData.VideoRecommendationsWidgetViewData(
        id = "ThumbnailCarousel1",
        items = List(5) {
            VideoThumbnailItemViewData.LOADING_VIEW_DATA
        },
        videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
        "Originals",
        null,
        null,
        null,
        null,
        ApiSource.CAPI,
        false,
        6
    ),{ onRecommendationsAction(it) }, { onPlayerPageSelected(it) }, coroutineScope)

    override fun createLiveScheduleWidgetViewModel(
        viewData: WatchHubWidgetViewData.LiveScheduleWidgetViewData,
        coroutineScope: CoroutineScope,
        onLiveScheduleTapped: (String) -> Unit
    ): WatchHubWidgetViewModel.LiveSchedule {
        return LiveScheduleWidgetViewModelImpl(viewData, coroutineScope, onLiveScheduleTapped)
    }

    override fun createWatchHubScheduleCalendarViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveSchedulePage,
        scheduleViewModelListener: WatchHubScheduleViewModelListener,
        selectedDate: MutableStateFlow<Date>
    ): WatchHubScheduleCalendarViewModel {
        // Only the date use case comes from the preview factory. `selectedDate` is the caller's
        // mutable flow, so date changes made by the calendar are visible to whoever else holds
        // that flow.
        return WatchHubScheduleCalendarViewModelImpl(
            coroutineScope,
            useCaseFactory.scheduleDateUseCase,
            liveSchedulePage,
            scheduleViewModelListener,
            selectedDate
        )
    }

    override fun createWatchHubScheduleFilterViewModel(
        coroutineScope: CoroutineScope,
        defaultChannels: List<LiveScheduleV2Page.ChannelConfiguration>,
        sportsFilters: LiveScheduleV2Page.SportsFilters
    ): WatchHubScheduleFilterViewModel {
        return WatchHubScheduleFilterViewModelImpl(
            coroutineScope,
            i18n,
            defaultChannels,
            sportsFilters
        )
    }

    override fun createWatchHubScheduleTableViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV2Page,
        scheduleViewModelListener: WatchHubScheduleViewModelListener,
        selectedDate: Flow<Date>,
        selectedChannels: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>,
        selectedSportKey: Flow<String>,
        searchText: Flow<String>,
        isActive: Flow<Boolean>
    ): WatchHubScheduleTableViewModel {
        // Passing `this` means any child view models the table builds also come from this preview
        // factory and its preview use cases. A new TimezoneOffsetProviderImpl is made on each
        // call, so no offset state is shared between tables. The listener is wrapped in
        // PreviewItemTappedReference rather than passed as is.
        return WatchHubScheduleTableViewModelImpl(
            coroutineScope,
            this,
            useCaseFactory.scheduleContentUseCase,
            liveSchedulePage,
            selectedDate,
            selectedChannels,
            selectedSportKey,
            TimezoneOffsetProviderImpl(),
            searchText,
            isActive,
            PreviewItemTappedReference(scheduleViewModelListener)::invoke
        )
    }

    override fun createWatchHubScheduleV1ViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV1Page,
        listener: WatchHubScheduleViewModelListener
    ): WatchHubScheduleV1ViewModel {
        // `this` is handed down so the V1 schedule creates its nested view models through this
        // preview factory as well.
        return WatchHubScheduleV1ViewModelImpl(
            coroutineScope,
            liveSchedulePage,
            listener,
            this
        )

    }

    override fun createWatchHubScheduleV2ViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV2Page,
        listener: WatchHubScheduleViewModelListener,
        isActive: Flow<Boolean>
    ): WatchHubScheduleV2ViewModel {
        // `isActive` is passed by name. The Impl's remaining parameters keep their defaults.
        return WatchHubScheduleV2ViewModelImpl(
            coroutineScope,
            liveSchedulePage,
            listener,
            this,
            isActive = isActive
        )
    }


    override fun createAccountWelcomePageViewModel(
        coroutineScope: CoroutineScope,
        listener: AccountWelcomeViewModelListener,
        navigationData: AccountWelcomeNavigationData
    ): AccountWelcomePageViewModel {
        // `this` lets the welcome page create its error-state view model through this factory,
        // which routes it to createAccountWelcomeErrorStateViewModel.
        return AccountWelcomePageViewModelImpl(
            navigationData,
            coroutineScope,
            listener,
            useCaseFactory.accountWelcomeUseCase,
            i18n,
            this
        )
    }

    override fun createAccountWelcomeErrorStateViewModel(
        coroutineScope: CoroutineScope,
        retryAction: () -> Unit
    ): AccountWelcomePageViewModel.ErrorStateViewModel {
        return AccountWelcomeErrorStateViewModelImpl(
            coroutineScope,
            i18n,
            retryAction
        )
    }

    override fun createManageBDUDialogViewModel(
        navigationData: ManageBDUDialogDialogNavigationData,
        listener: ManageBDUDialogListener,
        coroutineScope: CoroutineScope
    ): ManageBDUDialogViewModel {
        // Both the dialog use case and the unlink use case come from the preview factory, so
        // unlinking in a preview goes through preview use cases only.
        return ManageBDUDialogViewModelImpl(
            navigationData,
            listener,
            coroutineScope,
            useCaseFactory.manageBDUDialogUseCase,
            useCaseFactory.uMUnlinkBduUseCase
        )
    }

    /**
     * This uses the stored coroutineScope, not a caller scope, so the list lives as long as
     * whatever owns that scope. The three empty strings and `false` are fixed preview values.
     */
    fun createVideoThumbnailList(): VideoThumbnailListViewModel {
        return createVideoThumbnailList(
            coroutineScope,
            VideoThumbnailListNavigationData(
                "ESPN 30 for 30: Volume I",
                "",
                "",
                "",
                ApiSource.CAPI,
                false,
                VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW
            ),
            VideoListViewModelListenerPreview(),
            themeProvider
        )
    }

    /**
     * A fixed date is used instead of the clock, so this preview renders the same grid whenever it
     * is run. The trailing lambda ignores taps.
     */
    fun createWatchHubScheduleLiveGridViewModel(liveSchedulePage: LiveScheduleV1Page): WatchHubScheduleLiveGridViewModel {
        return createWatchHubScheduleLiveGridViewModel(
            coroutineScope,
            MutableStateFlow(Date(2023, 2, 6)),
            liveSchedulePage
        ) { }
    }

    /**
     * An empty widget list with an empty title gives a hub with no content. `isRefreshing` is
     * false and `isActive` is true, so the view model behaves as a visible, idle screen.
     */
    fun createWatchHubViewModel(): WatchHubViewModel {
        return createWatchHubViewModel(
            coroutineScope,
            themeProvider,
            WatchHubNavigationData(WatchHubPage(emptyList(), title = "")),
            WatchHubViewModelListenerPreview(),
            showRecommendations = flowOf(false),
            isVisible = flowOf(true)
        )
    }

    fun createShowcaseCarouselViewModel(): WatchHubWidgetViewModel.ShowcaseCarousel {
        // The five items are identical except for AxisContentId(index). Indices 0 to 4 give each
        // item a distinct content id.
        val items = List(5) { index ->
            VideoThumbnailItemViewData(
                "https://images.example/image_asset/sample_2000x3000.jpg",
                "Lorem ipsum",
                "Lore ipsum",
                "https://images.example/image_asset/sample_2000x3000.jpg",
                true,
                "Lorem ipsum",
                "6h ago",
                VideoViewData(AxisContentId(index)),
                true,
                VideoPlayerPageNavigationData.VideoAnalyticsData(-1, ""),
                ZenvaZoImageResources.TSN_PLUS_LOGO,
                false
            )
        }
        // Both callbacks are no-ops, so taps in the preview do nothing.
        return createShowcaseCarouselViewModel(
            WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData(
                "ShowcaseCarousel1",
                "Most Popular",
                items = items,
                collectionUrl = "",
                collectionId = null,
                apiSource = ApiSource.CAPI,
                showRecommendations = false,
                videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW
            ),
            { },
            { },
            coroutineScope
        )
    }

    /**
     * The tutorial use case comes from the preview factory, so the tutorial shows preview content.
     */
    fun createTutorialViewModel(): TutorialViewModel {
        return createTutorialViewModel(coroutineScope, TutorialListenerPreview(), useCaseFactory.tutorialUseCase)
    }

    /**
     * This uses a preview listener, so navigation requests from the schedule are not acted on.
     */
    fun createWatchHubScheduleV1ViewModel(liveSchedulePage: LiveScheduleV1Page): WatchHubScheduleV1ViewModel {
        return createWatchHubScheduleV1ViewModel(coroutineScope, liveSchedulePage, WatchHubScheduleViewModelListenerPreview())
    }

    /**
     * The flow always emits true, so the V2 schedule treats itself as active for the whole
     * preview.
     */
    fun createWatchHubScheduleV2ViewModel(liveSchedulePage: LiveScheduleV2Page): WatchHubScheduleV2ViewModel {
        return createWatchHubScheduleV2ViewModel(
            coroutineScope,
            liveSchedulePage,
            WatchHubScheduleViewModelListenerPreview(),
            flowOf(true)
        )
    }

    /**
     * LOADING_VIEW_DATA_LIST renders the carousel in its loading state. `collectionMaxSize` is
     * Int.MAX_VALUE so no items from that list are cut off.
     */
    fun createThumbnailCarouselViewModel(): WatchHubWidgetViewModel.VideoThumbnailCarousel {
        return createThumbnailCarouselViewModel(
            WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData(
                "ThumbnailCarousel1",
                VideoThumbnailItemViewData.LOADING_VIEW_DATA_LIST,
                "Originals",
                null,
                null,
                null,
                null,
                ApiSource.CAPI,
                false,
                VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
                VideoThumbnailCarouselWidget.Size.REGULAR
            ),
            { },
            { },
            coroutineScope,
            collectionMaxSize = Int.MAX_VALUE
        )
    }

    /**
     * Clock.System.now() is read on every call, so any time-derived text in this dialog differs
     * between renders. This builds the Impl directly because the factory has no interface method
     * for this dialog.
     */
    fun createIAPPlanSelectionDowngradeDialogViewModel(): IAPPlanSelectionDowngradeDialogViewModel {
        return IAPPlanSelectionDowngradeDialogViewModelImpl(
            IAPPlanSelectionDowngradeDialogNavigationData(
                "TSN",
                "Month Pass",
                "TSN+",
                "Month Pass",
                9.99,
                "en-CA",
                Clock.System.now()
            ),
            coroutineScope,
            IAPPlanSelectionDowngradeDialogViewModelListenerPreview(),
            useCaseFactory.iapPlanSelectionDowngradeDialogUseCase
        )
    }

    /**
     * Only the local calendar date of `now` seeds the selection. The time of day and the offset
     * are dropped.
     */
    fun createWatchHubScheduleCalendarViewModel(
        liveSchedulePage: LiveSchedulePage,
        now: DateTimeTz
    ): WatchHubScheduleCalendarViewModel {
        return createWatchHubScheduleCalendarViewModel(
            coroutineScope,
            liveSchedulePage,
            WatchHubScheduleViewModelListenerPreview(),
            MutableStateFlow(now.local.date)
        )
    }

    /**
     * This builds the Impl directly with two fixed channels and a default SportsFilters, instead
     * of going through the override, so callers need not supply channel data.
     */
    fun createWatchHubScheduleFilterViewModel(): WatchHubScheduleFilterViewModel {
        return WatchHubScheduleFilterViewModelImpl(
            coroutineScope,
            i18n,
            listOf(
                LiveScheduleV2Page.ChannelConfiguration("API1", "Channel 1", "/logo/url/1"),
                LiveScheduleV2Page.ChannelConfiguration("API2", "Channel 2", "/logo/url/2")
            ),
            LiveScheduleV2Page.SportsFilters()
        )
    }

    /**
     * The listener is a preview stub, so onboarding actions lead nowhere.
     */
    fun createBetSlipOnboardingViewModel(): BetSlipOnboardingViewModel {
        return createBetSlipOnboardingViewModel(coroutineScope, BetSlipListenerPreview())
    }

    /**
     * The two `false` flags and the strings are fixed sample values for the confirmation dialog.
     */
    fun createBettingWidgetConfirmationDialogViewModel(): BettingWidgetConfirmationDialogViewModel {
        return createBettingWidgetConfirmationDialogViewModel(
            BettingConfirmationDialogNavigationData(
                createBettingConfirmationDialogConfiguration(),
                "https://assets.example/bet-widget/res/drawable-mdpi-v4/ic_launcher.png",
                "com.fanduel.sportsbook.ca",
                false,
                false
            ),
            BettingWidgetConfirmationDialogListenerPreview(),
            coroutineScope
        )
    }

    override fun createNavigationBarSettingsPopUpViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): NavigationBarSettingsPopUpViewModel = NavigationBarSettingsPopUpViewModelImpl(
        coroutineScope,
        listener,
        useCaseFactory.betSlipNavigationBarSettingsPopUpUseCase,
        analyticsContext,
        this
    )

    override fun createWatchHubScheduleLiveGridViewModel(
        coroutineScope: CoroutineScope,
        selectedDate: MutableStateFlow<Date>,
        liveSchedulePage: LiveScheduleV1Page,
        onItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit
    ): WatchHubScheduleLiveGridViewModel = WatchHubScheduleLiveGridViewModelImpl(
        coroutineScope,
        useCaseFactory.watchHubScheduleLiveGridUseCase,
        selectedDate,
        liveSchedulePage,
        onItemTapped,
        this,
        videoViewDataMapper
    )

    /**
     * Not part of the factory interface: it takes no arguments and wires everything from fixed
     * values, so callers get a schedule table without supplying a scope, page or channel list. The
     * selected date is today's date taken in UTC from the local clock, so near midnight it can
     * differ from the local calendar day. The two channel configurations are emitted once through
     * flowOf and never change, and the trailing lambda discards both arguments, so item taps do
     * nothing.
     */
    fun createWatchHubScheduleTableViewModel(): WatchHubScheduleTableViewModel = WatchHubScheduleTableViewModelImpl(
        coroutineScope,
        this,
        useCaseFactory.scheduleContentUseCase,
        LiveScheduleV2Page(7, 7, emptyList(), LiveScheduleV2Page.SportsFilters(), ""),
        MutableStateFlow(DateTimeTz.nowLocal().utc.date),
        flowOf(
            listOf(
                LiveScheduleV2Page.ChannelConfiguration("API1", "Channel 1", "/logo/url/1"),
                LiveScheduleV2Page.ChannelConfiguration("API2", "Channel 2", "/logo/url/2")
            )
        ),
        flowOf(""),
        TimezoneOffsetProviderImpl(),
        flowOf(""),
        flowOf(true),
        { _, _ -> },
    )

    /**
     * The themeProvider parameter shadows the property of the same name, so the caller's theme is
     * the one passed on, not the preview theme.
     */
    override fun createBetSlipPageViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>,
        themeProvider: ThemeProvider,
        isVisible: Flow<Boolean>
    ): BetSlipPageViewModel = BetSlipPageViewModelImpl(
        useCaseFactory.betSlipContentUseCase,
        analyticsContext,
        listener,
        this,
        i18n,
        coroutineScope,
        themeProvider,
        isVisible
    )

    override fun createBetSlipViewModel(
        coroutineScope: CoroutineScope,
        betSlipListener: BetSlipListener,
        navigatingToBetSlip: MutableStateFlow<Boolean>
    ): BetSlipViewModel = BetSlipViewModelImpl(
        useCaseFactory.betSlipUseCase,
        betSlipListener,
        coroutineScope,
        navigatingToBetSlip,
        this
    )

    override fun createVideoPosterList(
        coroutineScope: CoroutineScope,
        navigationData: VideoPosterListNavigationData,
        listener: VideoListViewModelListener
    ): VideoPosterListViewModel = VideoPosterListViewModelImpl(
        coroutineScope,
        navigationData,
        listener,
        this,
        useCaseFactory.posterListUseCase
    )

    /**
     * Delegates to the interface overload with this factory's own long-lived scope rather than a
     * caller's scope, so the view model lives as long as the factory. The list holds a single
     * comma-joined string, not two separate entries.
     */
    fun createAccountLinkingViewModel(): AccountLinkingViewModel = createAccountLinkingViewModel(
        coroutineScope,
        createAccountLinkingAccessToken(),
        listOf("tsn,tsnp"),
        AccountLinkingNavigationData.Type.LINK,
        AccountLinkingListenerPreview()
    )

    /**
     * The caller's scope and listener are used as given; only the use case comes from the preview
     * factory.
     */
    override fun createAccountWelcomeDataStateViewModel(
        coroutineScope: CoroutineScope,
        listener: AccountWelcomeViewModelListener,
        viewData: Flow<AccountWelcomeViewData>,
        viewActions: AccountWelcomeViewActions,
        isLoading: Boolean
    ): AccountWelcomePageViewModel.DataStateViewModel = AccountWelcomeDataStateViewModelImpl(
        coroutineScope = coroutineScope,
        listener = listener,
        analyticsUseCase = useCaseFactory.analyticsUseCase,
        viewData = viewData,
        viewActions = viewActions,
        isLoading = isLoading
    )

    /**
     * navigationData is accepted to satisfy the interface but is not passed to the view model.
     */
    override fun createManageSubscriptionsViewModel(
        configurationUseCase: ConfigurationUseCase,
        listener: ManageSubscriptionsNavigationListener,
        coroutineScope: CoroutineScope,
        navigationData: ManageSubscriptionsNavigationData
    ): ManageSubscriptionsViewModel = ManageSubscriptionsViewModelImpl(
        configurationUseCase = configurationUseCase,
        i18N = i18n,
        useCase = useCaseFactory.manageSubscriptionsUseCase,
        viewModelFactory = this,
        listener = listener,
        coroutineScope = coroutineScope
    )

    override fun createConfirmationDialogViewModel(
        navigationData: ConfirmationDialogNavigationData,
        analyticsContext: StateFlow<AnalyticsContext?>,
        coroutineScope: CoroutineScope,
        listener: ConfirmationDialogListener
    ): ConfirmationDialogViewModel =
        ConfirmationDialogViewModelImpl(
            navigationData,
            analyticsContext,
            listener,
            useCaseFactory.analyticsUseCase,
            coroutineScope
        )

    /**
     * No use case is involved; the widget renders straight from the supplied view data.
     */
    override fun createVideoRecommendationsViewModel(
        viewData: WatchHubWidgetViewData.VideoRecommendationsWidgetViewData,
        onTitleTapped: (WatchHubWidgetViewData.VideoRecommendationsWidgetViewData) -> Unit,
        onVideoThumbnailTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope
    ): WatchHubWidgetViewModel.VideoRecommendations = VideoRecommendationsViewModelImpl(
        viewData,
        this,
        onTitleTapped,
        onVideoThumbnailTapped,
        coroutineScope
    )

    /**
     * As with the bet slip page, the caller's themeProvider shadows the preview property and is
     * the one passed on.
     */
    override fun createVideoThumbnailList(
        coroutineScope: CoroutineScope,
        navigationData: VideoThumbnailListNavigationData,
        listener: VideoListViewModelListener,
        themeProvider: ThemeProvider
    ): VideoThumbnailListViewModel = VideoThumbnailListViewModelImpl(
        coroutineScope,
        navigationData,
        useCaseFactory.videoThumbnailProviderUseCase,
        listener,
        this,
        themeProvider
    )

    /**
     * The showRecommendations argument is not forwarded; flowOf(false) is passed in its place, so
     * watch hub view models built by this factory always get a constant false for that input,
     * regardless of what the caller supplies.
     */
    override fun createWatchHubViewModel(
        coroutineScope: CoroutineScope,
        themeProvider: ThemeProvider,
        watchHubNavigationData: WatchHubNavigationData,
        listener: WatchHubViewModelListener,
        videoViewData: Flow<VideoViewData>?,
        showRecommendations: Flow<Boolean>,
        isVisible: Flow<Boolean>
    ): WatchHubViewModel = WatchHubViewModelImpl(
        coroutineScope,
        themeProvider,
        watchHubNavigationData,
        useCaseFactory.watchHubUseCase,
        this,
        listener,
        videoViewData,
        flowOf(false),
        isVisible
    )

    override fun createMediaCarouselViewModel(
        viewData: WatchHubWidgetViewData.PosterCarouselWidgetViewData,
        onVideoPosterListTapped: (WatchHubWidgetViewData.PosterCarouselWidgetViewData) -> Unit,
        onVideoPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope,
        collectionMaxSize: Int
    ): WatchHubWidgetViewModel.PosterCarousel = PosterCarouselViewModelImpl(
        viewData,
        this,
        onVideoPosterListTapped,
        onVideoPosterTapped,
        coroutineScope,
        collectionMaxSize = Int.MAX_VALUE,
        identifiableListItemFactory
    )

    /**
     * Builds an article item from fixed view data with no listener and no related articles, so taps
     * go nowhere; only isLoading varies, which lets the loading and loaded states be compared side
     * by side.
     */
    fun createCustomFeedArticleNewsViewModel(isLoading: Boolean): CustomFeedItemViewModel.ArticleNewsViewModel = ArticleNewsViewModelImpl(
        viewData = CustomFeedArticleViewData(
            "test",
            createNewsCategoryModel(),
            "Article Title",
            "1m ago",
            "1 minute ago",
            listOf(
                AdaptiveImage(
                    url = "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg"
                )
            ),
            ZenvaZoImageResources.VIDEO_PLAY_ICON,
            "1m ago",
            CustomFeedItemViewModel.ArticleNewsViewModel.Style.ARTICLE,
            createHomeFeedArticleNewsModel(),
            "1"
        ),
        coroutineScope = coroutineScope,
        listener = null,
        relatedArticles = emptyList(),
        isLoading = isLoading,
        i18N = i18n,
    )

    /**
     * Fixed sample page; the same number of days is used in the past and in the future.
     */
    private fun createLiveScheduleV1Page(): LiveScheduleV1Page {
        return LiveScheduleV1Page(
            daysInPast = 7,
            daysInFuture = 7,
            title = "",
            liveCollectionUrl = "",
        )
    }

    /**
     * Fixed sample page; the same number of days is used in the past and in the future.
     */
    private fun createLiveScheduleV2Page(): LiveScheduleV2Page {
        return LiveScheduleV2Page(
            daysInPast = 7,
            daysInFuture = 7,
            channels = emptyList(),
            sportsFilters = LiveScheduleV2Page.SportsFilters(),
            title = "",
        )
    }

    /**
     * Sample token built positionally, so argument order must follow the Token.Value and
     * AccessToken constructors. The JWT parts and the remaining strings are empty and both long
     * values are zero.
     */
    private fun createAccountLinkingAccessToken(): Token.Value {
        return Token.Value(
            "",
            JWT("", "", ""),
            AccessToken(
                null,
                listOf("BDU_USER"),
                listOf("subscription:tsn,tsn2,tsnp"),
                "aisId",
                "bduProviderName",
                "accountId",
                "profileId",
                "fr-CA",
            ),
            "",
            0L,
            0L,
            "",
        )
    }

    /**
     * Positional arguments; the order must match the HomeFeedArticleNewsModel constructor.
     */
    private fun createHomeFeedArticleNewsModel(): HomeFeedArticleNewsModel {
        return HomeFeedArticleNewsModel(
            "1",
            null,
            "Article title",
            listOf(
                AdaptiveImage(url = "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg"),
            ),
            "Article description",
            null,
            null,
            "1m ago",
            false,
            emptyList(),
            HomeFeedArticleType.ARTICLE,
            null,
            "20min",
            null,
            "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg",
            ItemContentType.ARTICLE,
        )
    }

    /**
     * Reuses the sample league as the category's team.
     */
    private fun createNewsCategoryModel(): NewsCategoryModel {
        return NewsCategoryModel(
            title = "",
            logoUrl = "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg",
            team = createLeague(),
            icon = ZenvaZoImageResources.ARROW_RIGHT,
        )
    }

    /**
     * All fields are positional; reordering the TeamEntity.League constructor silently shifts
     * these values whenever neighbouring types match.
     */
    private fun createLeague(): TeamEntity.League {
        return TeamEntity.League(
            "1",
            "Team 1",
            "Team 1",
            "T1",
            "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg",
            true,
            null,
            null,
            null,
            null,
            true,
            null,
            null,
            false,
            false,
            emptyList(),
            emptyList(),
            null,
            null,
            null,
            TeamEntity.EventNavigationType.EVENT,
            Sport.HOCKEY.customKey,
            null,
            false,
            false,
            emptyList(),
            null,
            "03:00",
            false,
            null,
        )
    }

    /**
     * Every callback defaults to a no-op, so a preview can build one with no arguments and user
     * actions have no effect.
     */
    private data class AdvancedBettingCallback(
        val onContentViewDataLoading: () -> Unit = {},
        val onContentViewDataLoaded: () -> Unit = {},
        val onNomiPageRequested: (selectionListId: String) -> Unit = {},
        val onMatchPageRequested: (selectionListId: String, selectionId: String?) -> Unit = { _, _ -> },
    )

    /**
     * The cast holds only while createAccountLinkingStateViewModel maps Success view data to
     * AccountLinkingStateSuccessViewModelImpl; if that mapping changes, this throws
     * ClassCastException instead of failing to compile.
     */
    fun createAccountLinkingSuccessStateViewModel(entitlements: List<String> = listOf("tsn", "tsnp")): AccountLinkingViewModel.StateViewModel.Success =
        createAccountLinkingStateViewModel(
            coroutineScope = coroutineScope,
            accountLinkingViewData =
                UMAccountLinkingViewData.Success(
                    title = "Account linking success",
                    description = "Account linking success description",
                    entitlements = entitlements,
                    buttonText = "Continue",
                    nextStep = UMAccountLinkingViewData.NextStep.NavigateBack,
                    token = createAccountLinkingAccessToken(),
                ),
            accountLinkingListener = AccountLinkingListenerPreview(),
            userActionFlow = MutableStateFlow(AccountLinkingViewModel.UserAction.LINK_ACCOUNT),
        ) as AccountLinkingViewModel.StateViewModel.Success

    /**
     * Relies on Error view data mapping to the Error state view model; the cast throws at runtime
     * otherwise.
     */
    fun createAccountLinkingErrorStateViewModel(): AccountLinkingViewModel.StateViewModel.Error =
        createAccountLinkingStateViewModel(
            coroutineScope = coroutineScope,
            accountLinkingViewData =
                UMAccountLinkingViewData.Error(
                    title = "Account linking error",
                    description = "Account linking error description",
                    code = "APP.VMDViewModelFactoryPreview.createAccountLinkingErrorStateViewModel",
                    nextStepToContinue = null,
                    nextStepToStop = UMAccountLinkingViewData.NextStep.NavigateBack,
                    continueButtonText = null,
                    stopButtonText = "Cancel",
                ),
            accountLinkingListener = AccountLinkingListenerPreview(),
            userActionFlow = MutableStateFlow(AccountLinkingViewModel.UserAction.LINK_ACCOUNT),
        ) as AccountLinkingViewModel.StateViewModel.Error

    /**
     * Pending is passed as the object itself, so the Pending branch is always chosen and the cast
     * holds while that branch returns the Pending implementation.
     */
    fun createAccountLinkingPendingStateViewModel(): AccountLinkingViewModel.StateViewModel.Pending =
        createAccountLinkingStateViewModel(
            coroutineScope = coroutineScope,
            accountLinkingViewData = UMAccountLinkingViewData.Pending,
            accountLinkingListener = AccountLinkingListenerPreview(),
            userActionFlow = MutableStateFlow(AccountLinkingViewModel.UserAction.LINK_ACCOUNT),
        ) as AccountLinkingViewModel.StateViewModel.Pending

    /**
     * The when has no else branch, so adding a new UMAccountLinkingViewData subtype stops this
     * from compiling until it is mapped here. Each branch takes only what its implementation
     * needs.
     */
    override fun createAccountLinkingStateViewModel(
        coroutineScope: CoroutineScope,
        accountLinkingViewData: UMAccountLinkingViewData,
        accountLinkingListener: AccountLinkingListener,
        userActionFlow: MutableStateFlow<AccountLinkingViewModel.UserAction>,
    ): AccountLinkingViewModel.StateViewModel =
        when (accountLinkingViewData) {
            is UMAccountLinkingViewData.Pending -> {
                // Pending receives only the scope; the view data, listener and user action flow
                // are ignored for this state.
                AccountLinkingStatePendingViewModelImpl(coroutineScope = coroutineScope)
            }
            is UMAccountLinkingViewData.Success -> {
                // Success gets i18n but not the user action flow.
                AccountLinkingStateSuccessViewModelImpl(
                    i18N = i18n,
                    accountLinkingViewData = accountLinkingViewData,
                    accountLinkingListener = accountLinkingListener,
                    coroutineScope = coroutineScope,
                )
            }
            is UMAccountLinkingViewData.Error -> {
                // Error gets the user action flow but not i18n, so only this state can observe the
                // user action.
                AccountLinkingStateErrorViewModelImpl(
                    accountLinkingViewData = accountLinkingViewData,
                    accountLinkingListener = accountLinkingListener,
                    coroutineScope = coroutineScope,
                    userActionFlow = userActionFlow,
                )
            }
        }

    /**
     * Both dialog settings call the builder separately, so they are equal but distinct instances.
     */
    private fun createAdvancedBettingConfiguration(): AdvancedBettingConfiguration =
        AdvancedBettingConfiguration(
            sports = emptyMap(),
            fanDuelLinksConfiguration = FanDuelLinksConfiguration(defaultDeepLinkUrl = "", bettingSlipDeepLinkUrl = ""),
            addToBettingSlipDialog = createBettingConfirmationDialogConfiguration(),
            sponsorDialog = createBettingConfirmationDialogConfiguration(),
        )

    private fun createBettingConfirmationDialogConfiguration(): BettingConfirmationDialogConfiguration =
        BettingConfirmationDialogConfiguration(
            title = "Open in Fanduel App",
            description = "Are you sure you want to exit the app? You will be forwarded the external app of FanDuel",
            confirm = "Continue",
            cancel = "No",
            footer = "19+ and physically located in Ontario. Gambling Problem? Call 1-866-531-2600 or visit connexontario.ca",
            dismissal = "don't ask me again",
        )

    /**
     * Passes this factory both directly and inside AdvancedBettingViewModelFactoryImpl, so nested
     * view models are also built by the preview factory; both receive the same
     * visitWidgetSponsorUseCase. The content starts in the loading state with no selected bets.
     */
    fun createAdvancedBetting(): AdvancedBettingWidgetContentViewModel =
        AdvancedBettingWidgetContentViewModelImpl(
            configuration = createAdvancedBettingConfiguration(),
            viewData = MutableStateFlow(AdvancedBettingWidgetViewData.LOADING_VIEW_DATA),
            selectedBetsData = MutableStateFlow(setOf()),
            advancedBettingViewModelFactory = AdvancedBettingViewModelFactoryImpl(visitWidgetSponsorUseCase = useCaseFactory.visitWidgetSponsorUseCase, viewModelFactory = this),
            widgetId = "",
            listener = WidgetsInternalListenerPreview(),
            widgetsListener = PreviewBettingWidgetNavigationListener(),
            coroutineScope = coroutineScope,
            visitWidgetSponsorUseCase = useCaseFactory.visitWidgetSponsorUseCase,
            viewModelFactory = this,
        )

    /**
     * Exhaustive over BetSlipPageBetEntryViewData; a new entry type must be added here before this
     * compiles. Each entry view model uses the caller's scope, not the factory's.
     */
    override fun createBetEntryDataViewModel(
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageBetEntryViewData,
    ): BetSlipPageBetEntryViewModel.BetEntryDataViewModel =
        when (viewData) {
            is BetSlipPageBetEntryViewData.TeamEntityEntryViewData -> {
                TeamEntityEntryDataViewModelImpl(
                    viewData = viewData,
                    coroutineScope = coroutineScope,
                )
            }
            is BetSlipPageBetEntryViewData.MatchupEntryViewData -> {
                MatchupEntryDataViewModelImpl(
                    viewData = viewData,
                    coroutineScope = coroutineScope,
                )
            }
        }

    /**
     * Builds the empty bet slip page from fixed sample text on the factory's own scope. The
     * analytics context is a StateFlow holding null, so view models reading it see no context
     * throughout the preview.
     */
    fun createBetSlipPageViewModelPreview(): BetSlipPageEmptyContentViewModel {
        return createBetSlipPageEmptyContentViewModel(
            coroutineScope,
            BetSlipPageListenerPreview(),
            BetSlipEmptyPageContentViewData(
                "Bet Slip",
                "Your bet slip is empty",
                "empty",
                "Footnotes",
                null,
                BetSlipRemovedWarningViewData(false, AccessibilityViewData("Close")),
            ),
            MutableStateFlow(null),
        )
    }

    override fun createBetSlipRemovedWarning(
        coroutineScope: CoroutineScope,
        viewData: BetSlipRemovedWarningViewData
    ): BetSlipRemovedWarningViewModel {
        // The warning reads from the same bet slip content use case as the rest of the preview, so
        // it reflects that use case's sample state.
        return BetRemovedWarningViewModelImpl(
            i18n,
            coroutineScope,
            viewData,
            useCaseFactory.betSlipContentUseCase
        )
    }

    override fun createBetSlipMoreLeagueItemViewModel(
        league: TeamEntity.League,
        deepLink: String,
        listener: BetSlipPageListener,
        coroutineScope: CoroutineScope,
        analyticsContext: StateFlow<AnalyticsContext?>,
        logoType: LogoType
    ): BetSlipMoreLeagueItemViewModel {
        return BetSlipMoreLeagueItemViewModelImpl(
            i18n,
            useCaseFactory.analyticsUseCase,
            league,
            deepLink,
            analyticsContext,
            listener,
            coroutineScope,
            logoType
        )
    }

    override fun createBetSlipPageEmptyContentViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipEmptyPageContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageEmptyContentViewModel {
        // The factory passes itself in, so any nested view models the empty content creates also
        // come from this preview factory and share its use cases.
        return BetSlipPageEmptyContentViewModelImpl(
            viewData,
            analyticsContext,
            listener,
            i18n,
            useCaseFactory.analyticsUseCase,
            this,
            coroutineScope
        )
    }

    override fun createBetSlipPageValueContentViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipPageValueContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageValueContentViewModel {
        // Unlike the empty content, the value content gets no i18n or analytics use case here;
        // only the factory, listener and scope are shared.
        return BetSlipPageValueContentViewModelImpl(
            viewData,
            analyticsContext,
            listener,
            this,
            coroutineScope
        )
    }

    override fun createBetSlipPageHeaderViewModel(
        isExpanded: Boolean,
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>,
        themeProvider: ThemeProvider
    ): BetSlipPageHeaderViewModel {
        // The header is always built for a phone form factor, whatever device runs the preview, so
        // tablet layouts are not previewed through this factory.
        return BetSlipPageHeaderViewModelImpl(
            isExpanded,
            FormFactor.PHONE,
            analyticsContext,
            useCaseFactory.betSlipCountUseCase,
            i18n,
            viewModelFactory = this,
            listener,
            coroutineScope,
            themeProvider,
            useCaseFactory.configurationUseCase,
        )
    }

    override fun createBetSlipPageOddLabelValueViewModel(
        identifier: String,
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageOddViewData
    ): BetSlipPageOddLabelValueViewModel {
        return BetSlipPageOddLabelValueViewModelImpl(
            identifier,
            viewData,
            i18n,
            coroutineScope,
        )
    }

    override fun createBetSlipPageValueFooterViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipPageValueContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageValueFooterViewModel {
        return BetSlipPageValueFooterViewModelImpl(
            viewData,
            analyticsContext,
            i18n,
            listener,
            useCaseFactory.analyticsUseCase,
            coroutineScope,
        )
    }

    override fun createBetSlipPageBetEntryViewModel(
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageBetEntryViewData
    ): BetSlipPageBetEntryViewModel {
        // The bet entry receives user preferences from the preview use case factory, so entry
        // formatting follows whatever preferences that factory supplies.
        return BetSlipPageBetEntryViewModelImpl(
            viewData, i18n, this, useCaseFactory.userPreferencesUseCase, coroutineScope
        )
    }

    override fun createBetSlipSeeMoreLeagueItemViewModel(
        isHighlighted: Boolean,
        listener: BetSlipPageListener,
        coroutineScope: CoroutineScope
    ): BetSlipMoreLeagueItemViewModel {
        return BetSlipSeeMoreLeagueItemViewModelImpl(
            isHighlighted,
            i18n,
            listener,
            coroutineScope
        )
    }

    override fun createCustomFeedAdViewModel(
        coroutineScope: CoroutineScope,
        adInsertion: AdInsertion,
        sectionTag: String?,
        pageTag: String?,
        index: Int,
    ): CustomFeedItemViewModel.AdViewModel {
        // The index is forwarded unchanged; the ad view model uses it together with the section
        // and page tags, either of which may be null.
        return CustomFeedAdItemViewModelImpl(
            coroutineScope,
            useCaseFactory.configurationUseCase,
            adInsertion,
            sectionTag,
            pageTag,
            index,
            i18n,
        )
    }

    override fun createCustomFeedLoadingViewModel(
        coroutineScope: CoroutineScope
    ): CustomFeedLoadingItemViewModel {
        return CustomFeedLoadingItemViewModelImpl(coroutineScope)
    }

    override fun createCustomFeedViewModel(
        navigationData: NewsFeedNavigationData,
        listener: CustomFeedViewModelListener,
        viewModelScope: CoroutineScope,
        themeProvider: ThemeProvider
    ): CustomFeedViewModel {
        // The custom feed gets this factory so the ad and loading items it inserts are built by
        // the overrides above.
        return CustomFeedViewModelImpl(
            navigationData,
            listener,
            viewModelScope,
            useCaseFactory.favouritesUseCase,
            useCaseFactory.favouritesFeedUseCase,
            this,
            useCaseFactory.configurationUseCase,
            useCaseFactory.adInsertionUseCase,
            themeProvider
        )
    }

    override fun createDebugViewModel(
        coroutineScope: CoroutineScope,
        listener: DebugListener
    ): DebugViewModel {
        // Debug screens have no preview; any preview path that reaches this factory method fails
        // at once with NotImplementedError instead of building a view model.
        throw NotImplementedError("No preview for debug viewmodel")
    }

    override fun createDefaultGenericErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: () -> Unit
    ): GenericErrorViewModel {
        // The given scope and retry action are ignored: the error view model is built on the
        // factory's own scope with a no-op retry, so tapping retry in a preview does nothing.
        return createGenericRetryableErrorViewModel()
    }

    override fun createDraftTrackerTableEmptyViewModel(coroutineScope: CoroutineScope): TrackerTableViewModel.EmptyViewModel {
        return DraftTrackerTableEmptyViewModelImpl(coroutineScope, i18n)
    }

    override fun createDraftTrackerTableViewModel(
        logoType: Flow<LogoType>,
        filters: Flow<TrackerFilterViewData>,
        retryableDataStateFlow: RetryableDataFlow<DraftTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel {
        // The table receives the data flow directly rather than a use case; the text similarity
        // use case is passed alongside the filters flow.
        return DraftTrackerTableViewModelImpl(
            logoType,
            this,
            listener,
            coroutineScope,
            retryableDataStateFlow,
            filters,
            useCaseFactory.textSimilarityUseCase,
        )
    }

    override fun createDraftTrackerViewModel(
        logoType: Flow<LogoType>,
        draftTrackerNavigationData: DraftTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel {
        // Named arguments keep the wiring explicit, since several parameters share the Flow type
        // and could be swapped silently if passed by position.
        return DraftTrackerViewModelImpl(
            viewModelFactory = this,
            coroutineScope = coroutineScope,
            logoType = logoType,
            draftTrackerNavigationData = draftTrackerNavigationData,
            listener = listener,
            draftTrackerUseCase = useCaseFactory.draftTrackerUseCase,
            isVisible = isVisible,
        )
    }

    override fun createFreeAgencyTrackerTableEmptyViewModel(
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel.EmptyViewModel {
        return FreeAgencyTrackerTableEmptyViewModelImpl(coroutineScope, i18n)
    }

    override fun createFreeAgencyTrackerTableViewModel(
        logoType: Flow<LogoType>,
        filters: Flow<TrackerFilterViewData>,
        freeAgencyTrackerPage: FreeAgencyTrackerPage,
        retryableDataStateFlow: RetryableDataFlow<FreeAgencyTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel {
        // Same wiring as the draft table, plus the free agency page configuration placed before
        // the text similarity use case.
        return FreeAgencyTrackerTableViewModelImpl(
            logoType,
            this,
            listener,
            coroutineScope,
            retryableDataStateFlow,
            filters,
            freeAgencyTrackerPage,
            useCaseFactory.textSimilarityUseCase,
        )
    }

    override fun createFreeAgencyTrackerViewModel(
        logoType: Flow<LogoType>,
        draftTrackerNavigationData: FreeAgencyTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel {
        // The navigation data parameter keeps the draft name from the interface, but here it
        // carries free agency data into the free agency view model.
        return FreeAgencyTrackerViewModelImpl(
            viewModelFactory = this,
            coroutineScope = coroutineScope,
            logoType = logoType,
            freeAgencyTrackerNavigationData = draftTrackerNavigationData,
            listener = listener,
            freeAgencyTrackerUseCase = useCaseFactory.freeAgencyTrackerUseCase,
            isVisible = isVisible,
        )
    }

    override fun createGenericErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: (() -> Unit)?,
        errorTitleKey: KWordKey,
        errorMessageKey: KWordKey,
        retryButtonKey: KWordKey,
        icon: VMDImageResource
    ): GenericErrorViewModel {
        // The retry action may be null; it is passed through unchanged to the implementation,
        // which is given the keys and icon in the order shown.
        return GenericErrorViewModelImpl(
            i18n,
            coroutineScope,
            errorTitleKey,
            errorMessageKey,
            retryButtonKey,
            icon,
            retryButtonAction,
        )
    }

    // Keys and icon come from the interface defaults
    fun createGenericRetryableErrorViewModel(): GenericErrorViewModel {
        // Only the scope and retry action are passed, so the title, message, retry keys and icon
        // fall back to the defaults declared on the factory interface. The empty lambda keeps the
        // retry button wired but inert.
        return createGenericErrorViewModel(
            coroutineScope,
            {},
        )
    }

    override fun createIAPPlanDetailsViewModel(
        i18N: I18N,
        viewData: ManageIAPPlansViewData,
        isHidden: Flow<Boolean>,
        listener: ManageSubscriptionsNavigationListener,
        coroutineScope: CoroutineScope,
    ): IAPPlanDetailsViewModel = IAPPlanDetailsViewModelImpl(i18N, viewData, isHidden, listener, coroutineScope)

    /**
     * This builds plan details straight from preview view data. It is never hidden, and it is
     * bound to this factory's own scope and i18n, so it needs no caller state. The flag sets
     * whether the manage section starts expanded.
     */
    fun createIAPPlanDetailsViewModelPreview(manageSectionExpandedInitValue: Boolean): IAPPlanDetailsViewModel {
        val viewData = ManageIAPPlansViewData.previewViewData(manageSectionExpandedInitValue)
        return IAPPlanDetailsViewModelImpl(
            i18N = i18n,
            viewData = viewData,
            isHiddenFlow = flowOf(false),
            listener = ManageSubscriptionsNavigationListenerPreview(),
            coroutineScope = coroutineScope,
        )
    }

    /**
     * Loading view data is copied with the given flag, so one fixed item can show both its loading
     * and its loaded look. The tap handler does nothing because previews have no navigation.
     */
    fun createLoadingThumbnailCarouselItemViewModel(isLoading: Boolean) =
        createThumbnailCarouselItemViewModel(
            VideoThumbnailItemViewData.LOADING_VIEW_DATA.copy(isLoading = isLoading),
            VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
            coroutineScope,
        ) { }

    /**
     * Both the view data and the listener are fixed preview values, so this screen needs no
     * arguments.
     */
    fun createManageBDUViewModel(): ManageBDUViewModel =
        ManageBDUViewModelImpl(
            i18N = i18n,
            viewData = ManageBDUViewData.PREVIEW_VIEW_DATA,
            listener = ManageSubscriptionsNavigationListenerPreview(),
            coroutineScope = coroutineScope,
        )

    /**
     * The factory passes itself as the plan details factory. The plan details rows inside this
     * screen are then built by createIAPPlanDetailsViewModel above, with the caller's scope and
     * i18n.
     */
    fun createManageIAPPlansViewModel(manageSectionExpandedInitValue: Boolean): ManageIAPPlansViewModel =
        ManageIAPPlansViewModelImpl(
            i18N = i18n,
            viewData = ManageIAPPlansViewData.previewViewData(manageSectionExpandedInitValue),
            listener = ManageSubscriptionsNavigationListenerPreview(),
            viewModelFactory = this,
            coroutineScope = coroutineScope,
        )

    override fun createMediaCarouselItemViewModel(
        posterItemViewData: PosterItemViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        coroutineScope: CoroutineScope,
        onPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
    ): WatchHubWidgetViewModel.PosterItemViewModel =
        PosterItemViewModelImpl(
            viewData = posterItemViewData,
            videoWidgetAnalyticsData = videoWidgetAnalyticsData,
            coroutineScope = coroutineScope,
            onPosterTapped = onPosterTapped,
        )

    override fun createMultiplexAddGridItemViewModel(
        coroutineScope: CoroutineScope,
        openDrawerAction: () -> Unit,
    ): MultiplexAddGridItemViewModel =
        MultiplexAddGridItemViewModelImpl(
            coroutineScope = coroutineScope,
            i18N = i18n,
            openDrawerAction = openDrawerAction,
        )

    /**
     * The factory passes itself so the drawer can build one item view model per channel through
     * createMultiplexDrawerItemViewModel.
     */
    override fun createMultiplexDrawerDataViewModel(
        coroutineScope: CoroutineScope,
        viewData: List<MultiplexContentViewData>,
        selectedContentIds: Flow<List<AxisContentId>>,
        onChannelClicked: (MultiplexContentViewData) -> Unit,
    ): MultiplexDrawerViewModel.DataStateViewModel =
        MultiplexDrawerDataViewModelImpl(
            viewModelFactory = this,
            viewDataList = viewData,
            selectedContentIds = selectedContentIds,
            coroutineScope = coroutineScope,
            onChannelClick = onChannelClicked,
        )

    override fun createMultiplexDrawerErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: () -> Unit,
    ): MultiplexDrawerViewModel.ErrorStateViewModel =
        MultiplexDrawerErrorViewModelImpl(
            retryButtonAction = retryButtonAction,
            i18N = i18n,
            coroutineScope = coroutineScope,
        )

    override fun createMultiplexDrawerItemViewModel(
        coroutineScope: CoroutineScope,
        viewData: MultiplexContentViewData,
        selected: Flow<Boolean>,
        actionBlock: () -> Unit,
    ): MultiplexDrawerItemViewModel =
        MultiplexDrawerItemViewModelImpl(
            coroutineScope = coroutineScope,
            viewData = viewData,
            selectedFlow = selected,
            i18N = i18n,
            actionBlock = actionBlock,
        )

    override fun createMultiplexDrawerToastViewModel(
        closeAction: () -> Unit,
        errorState: Flow<MultiplexDrawerToastError>,
        coroutineScope: CoroutineScope,
    ): MultiplexDrawerToastViewModel =
        MultiplexDrawerToastViewModelImpl(
            closeAction = closeAction,
            errorState = errorState,
            coroutineScope = coroutineScope,
            i18N = i18n,
        )

    /**
     * The drawer receives this factory too, so its data and error states are built by the matching
     * methods here.
     */
    override fun createMultiplexDrawerViewModel(
        coroutineScope: CoroutineScope,
        listener: MultiplexViewModelListener,
        dataState: StateFlow<DataState<List<MultiplexContentViewData>, Throwable>>,
        selectedContentIds: Flow<List<AxisContentId>>,
        isDrawerPresented: StateFlow<Boolean>,
        retryButtonAction: () -> Unit,
    ): MultiplexDrawerViewModel =
        MultiplexDrawerViewModelImpl(
            viewModelFactory = this,
            listener = listener,
            drawerUseCase = useCaseFactory.multiplexDrawerUseCase,
            dataState = dataState,
            selectedAxisContentIds = selectedContentIds,
            coroutineScope = coroutineScope,
            i18N = i18n,
            presentedStateFlow = isDrawerPresented,
            retryButtonAction = retryButtonAction,
        )

    override fun createMultiplexGridViewModel(
        coroutineScope: CoroutineScope,
        videosViewData: Flow<List<MultiplexPlayerItemViewData>>,
        overlayIsVisible: Flow<Boolean>,
        listener: MultiplexViewModelListener,
        openDrawerAction: () -> Unit,
        setOverlayVisibilityAction: (Boolean) -> Unit,
    ): MultiplexGridViewModel {
        // Grid cells, including the add cell, are built back through this factory.
        return MultiplexGridViewModelImpl(
            coroutineScope = coroutineScope,
            viewModelFactory = this,
            videosViewData = videosViewData,
            overlayIsVisible = overlayIsVisible,
            listener = listener,
            openDrawerAction = openDrawerAction,
            setOverlayVisibilityAction = setOverlayVisibilityAction,
        )
    }

    /**
     * Multiplex content and drawer use cases both come from the shared preview use case factory,
     * so the selection and drawer here work on the same preview data.
     */
    override fun createMultiplexViewModel(
        coroutineScope: CoroutineScope,
        listener: MultiplexViewModelListener,
        collectionsUrl: List<String>,
        selectedContentIds: StateFlow<List<AxisContentId>>,
        isDrawerPresented: StateFlow<Boolean>,
        setSelection: (List<AxisContentId>) -> Unit,
        initializeWithMaxNumberOfStreams: Boolean,
    ): MultiplexViewModel =
        MultiplexViewModelImpl(
            coroutineScope = coroutineScope,
            viewModelFactory = this,
            listener = listener,
            collectionsUrl = collectionsUrl,
            selectedAxisContentIds = selectedContentIds,
            multiplexContentUseCase = useCaseFactory.multiplexContentUseCase,
            multiplexDrawerUseCase = useCaseFactory.multiplexDrawerUseCase,
            i18N = i18n,
            isDrawerPresented = isDrawerPresented,
            setSelection = setSelection,
            initializeWithMaxNumberOfStreams = initializeWithMaxNumberOfStreams,
        )

    override fun createNavigationBarViewModel(
        titleValue: String?,
        imageDescriptor: VMDImageDescriptor?,
        titleAccessibility: AccessibilityViewData?,
        leftButtonImage: ZenvaZoImageResources,
        leftButtonAccessibility: AccessibilityViewData?,
        rightButtonImage: ZenvaZoImageResources?,
        rightButtonAccessibility: AccessibilityViewData?,
        coroutineScope: CoroutineScope,
        onLeftButtonTapped: () -> Unit,
        onRightButtonTapped: (() -> Unit)?,
    ): VMDNavigationBarViewModel =
        VMDNavigationBarViewModelImpl(
            titleValue = titleValue,
            imageDescriptor = imageDescriptor,
            titleAccessibility = titleAccessibility,
            leftButtonImage = leftButtonImage,
            leftButtonAccessibility = leftButtonAccessibility
                ?: AccessibilityViewData(i18n.get(platform.GO_BACK_BUTTON_ACCESSIBILITY)),
            rightButtonImage = rightButtonImage,
            rightButtonAccessibility = rightButtonAccessibility,
            onLeftButtonTapped = onLeftButtonTapped,
            onRightButtonTapped = onRightButtonTapped,
            coroutineScope = coroutineScope,
        )

    /**
     * Callers must avoid this builder in preview code paths.
     */
    override fun createPickerViewModel(
        coroutineScope: CoroutineScope,
        data: List<SportsPickerItemData>,
        initialSelectedId: String?,
    ): VMDSportsPickerViewModel = throw NotImplementedError("No preview for debug picker viewmodel")

    override fun createPrivacyNoticeItemViewModel(
        coroutineScope: CoroutineScope,
        navigationListener: PrivacyNoticeNavigationListener,
    ): PrivacyNoticeViewModel =
        PrivacyNoticeViewModelImpl(
            coroutineScope = coroutineScope,
            i18N = i18n,
            vmdViewModelFactory = this,
            privacyNoticeUseCase = useCaseFactory.privacyNoticeUseCase,
            listener = navigationListener,
        )

    /**
     * This preview variant supplies its own scope and a no-op navigation listener, so a preview
     * can show the notice with no host screen.
     */
    fun createPrivacyNoticeItemViewModelPreview(): PrivacyNoticeViewModel {
        return createPrivacyNoticeItemViewModel(
            coroutineScope = coroutineScope,
            navigationListener = PrivacyNoticeNavigationListenerPreview(),
        )
    }

    /**
     * Section items take only the caller scope and listener. They read no strings from this
     * factory's i18n.
     */
    override fun createPrivacyNoticeSectionItemViewModel(
        coroutineScope: CoroutineScope,
        viewData: PrivacyNoticeSectionViewData,
        navigationListener: PrivacyNoticeNavigationListener,
    ): PrivacyNoticeSectionViewModel =
        PrivacyNoticeSectionViewModelImpl(
            coroutineScope = coroutineScope,
            privacyNoticeSectionViewData = viewData,
            listener = navigationListener,
        )

    fun createSearchContentData(): SearchContent.Data {
        // The item count is drawn again from 1 to 10 on each call, so repeated previews show lists
        // of different lengths. With a count of 4, the list holds articles with identifiers "0" to
        // "3", titled "Item #0" to "Item #3". The list is never empty, so this data state never
        // looks like the no-results state.
        val itemCount = (1..10).random()
        val items =
            (0 until itemCount).map { strand ->
                SearchItemContent.Article(
                    id = strand.toString(),
                    title = "Item #$strand",
                    publishedDate = "One hour ago",
                    thumbnail =
                        PilotRemoteImage(
                            url = "https://placehold.co/600x400",
                            null,
                        ),
                    tapAction = {},
                )
            }

        // All results go into one section with the fixed identifier "0", so the screen always
        // shows a single "Search Results" group.
        val sections =
            listOf(
                SearchSectionContent(
                    id = "0",
                    title = "Search Results",
                    items = items,
                ),
            )

        return SearchContent.Data(
            sections = sections,
        )
    }

    /**
     * The error title, message and retry label are resolved through the preview i18n when this is
     * called. The retry action does nothing, so tapping it in a preview leaves the error shown.
     */
    fun createSearchContentError(): SearchContent.Error =
        SearchContent.Error(
            error =
                ErrorContent(
                    title = i18n.get(KWordTranslation.ERROR_GENERIC_TITLE),
                    message = i18n.get(KWordTranslation.ERROR_GENERIC_MESSAGE_SHORT),
                    icon = ZenvaZoImageResources.ERROR_ICON,
                    retryButton =
                        PilotButton(
                            content = MutableStateFlow(i18n.get(KWordTranslation.RETRY_BUTTON)),
                            action = {},
                        ),
                ),
        )

    fun createSearchContentLoading(): SearchContent.Loading {
        // This builds the same random list as the data state. The loading state is handed real
        // sections, so the screen can lay out placeholder rows in the shape of real results. Keep
        // both builders in step if the shape of an article changes.
        val itemCount = (1..10).random()
        val items =
            (0 until itemCount).map { strand ->
                SearchItemContent.Article(
                    id = strand.toString(),
                    title = "Item #$strand",
                    publishedDate = "One hour ago",
                    thumbnail =
                        PilotRemoteImage(
                            url = "https://placehold.co/600x400",
                            null,
                        ),
                    tapAction = {},
                )
            }

        val sections =
            listOf(
                SearchSectionContent(
                    id = "0",
                    title = "Search Results",
                    items = items,
                ),
            )

        return SearchContent.Loading(
            sections = sections,
        )
    }

    /**
     * The no-results state carries only a message and an icon and has no sections. That sets it
     * apart from the data and loading builders, which always carry at least one item.
     */
    fun createSearchContentNoResults(): SearchContent.NoResults =
        SearchContent.NoResults(
            message = i18n.get(KWordTranslation.SEARCH_NO_RESULTS_MESSAGE),
            icon = ZenvaZoImageResources.SEARCH_NO_RESULTS_ICON,
        )

    /**
     * Always builds for FormFactor.PHONE, so previews of tablet layouts still get phone behaviour.
     * A null parentAnalyticsContext is forwarded unchanged; this method is not an override, so
     * callers typed only as VMDViewModelFactory cannot reach it.
     */
    fun createSearchViewModel(
        navigationData: SearchNavigationData,
        parentAnalyticsContext: BmAnalyticsContext?
    ): SearchViewModel =
        SearchViewModelImpl(
            i18n,
            useCaseFactory.configurationUseCase,
            useCaseFactory.sportsSearchUseCase,
            topAppBarContentFactory,
            errorContentFactory,
            navigationData,
            parentAnalyticsContext,
            FormFactor.PHONE,
            useCaseFactory.analyticsUseCase
        )

    override fun createSettingsMenuViewModel(coroutineScope: CoroutineScope, navigationBarSettingsPopUpListener: NavigationBarSettingsPopUpListener, pageListener: BetSlipPageListener, viewData: Flow<NavigationBarSettingsPopUpViewData.SettingsMenuViewData>, analyticsContext: StateFlow<AnalyticsContext?>): NavigationBarSettingsMenuViewModel =
        SettingsMenuViewModelImpl(
            coroutineScope,
            navigationBarSettingsPopUpListener,
            pageListener,
            viewData,
            analyticsContext,
            useCaseFactory.analyticsUseCase
        )

    /**
     * Not an override either, so it is reachable only through this concrete type. Each call builds
     * a new view model over the shared notification use cases from useCaseFactory.
     */
    fun createSportEventsNotificationSettingsViewModel(): SportEventNotificationSettingsViewModel =
        SportEventNotificationSettingsViewModelImpl(
            useCaseFactory.sportEventsNotificationSettingsUseCase,
            topAppBarContentFactory,
            useCaseFactory.configurationUseCase,
            useCaseFactory.localNotificationSettingUseCase,
            pilotButtonFactory,
            pilotSwitchFactory
        )

    /**
     * onItemTapped gets DefaultVideoPlayerPageNavigationData, so a tap can open the player page
     * without this view model knowing how navigation is done.
     */
    override fun createThumbnailCarouselItemViewModel(
        itemViewData: VideoThumbnailItemViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        coroutineScope: CoroutineScope,
        onItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit
    ): WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel =
        VideoThumbnailCarouselItemViewModelImpl(
            itemViewData,
            videoWidgetAnalyticsData,
            coroutineScope,
            onItemTapped
        )

    /**
     * selectedFilterValues is mutable and shared with the caller, so a filter choice made in this
     * view model is seen by whoever owns the flow, such as the trade tracker table that reads the
     * filters.
     */
    override fun createTrackerFilterViewModel(
        leagueDatacrunchId: String,
        filters: List<TrackerPage.Filter>,
        selectedFilterValues: MutableStateFlow<TrackerFilterViewData>,
        draftSeasons: Flow<List<Int>>,
        draftSections: Flow<List<DraftTrackerViewData.SectionViewData>>,
        coroutineScope: CoroutineScope
    ): TrackerFilterViewModel = TrackerFilterViewModelImpl(
        leagueDatacrunchId = leagueDatacrunchId,
        filters = filters,
        selectedFilterValues = selectedFilterValues,
        draftSeasons = draftSeasons,
        draftSections = draftSections,
        trackerPickerUseCase = useCaseFactory.trackerPickerUseCase,
        i18N = i18n,
        coroutineScope = coroutineScope
    )

    override fun createTradeTrackerAcquisitionViewModel(viewData: TradeTrackerViewData.PlayerAcquisition, coroutineScope: CoroutineScope): TradeTrackerAcquisitionViewModelImpl =
        TradeTrackerAcquisitionViewModelImpl(
            viewData,
            coroutineScope,
            i18n,
            brand
        )

    /**
     * Hands this factory to the row so that nested view models (such as acquisitions) come from
     * createTradeTrackerAcquisitionViewModel with the same i18n and brand. The form factor is
     * always PHONE here, whatever device shows the preview.
     */
    override fun createTradeTrackerRowViewModel(viewData: TradeTrackerViewData.TradeViewData, logoType: Flow<LogoType>, listener: TrackerViewModelListener?, coroutineScope: CoroutineScope): TradeTrackerRowViewModel =  TradeTrackerRowViewModelImpl(
        viewData,
        logoType,
        this,
        listener,
        coroutineScope,
        FormFactor.PHONE
    )

    override fun createTradeTrackerTableEmptyViewModel(coroutineScope: CoroutineScope): TrackerTableViewModel.EmptyViewModel = TradeTrackerTableEmptyViewModelImpl(
        coroutineScope,
        i18n
    )

    /**
     * Passes this factory as the row factory, so each trade row in the table is built through
     * createTradeTrackerRowViewModel with the same logo flow, listener and scope. The scope given
     * here should outlive the rows, because rows are created inside it and stop with it.
     */
    override fun createTradeTrackerTableViewModel(logoType: Flow<LogoType>, filters: Flow<TrackerFilterViewData>, tradeTrackerPage: TradeTrackerPage, retryableDataStateFlow:RetryableDataFlow<TradeTrackerViewData>, listener: TrackerViewModelListener?, coroutineScope: CoroutineScope): TrackerTableViewModel =
        TradeTrackerTableViewModelImpl(
            logoType,
            this,
            listener,
            coroutineScope,
            retryableDataStateFlow,
            filters,
            tradeTrackerPage,
            useCaseFactory.textSimilarityUseCase
        )

    /**
     * Passes this factory first so the tracker builds its table, rows and empty state through the
     * methods below. The listener may be null; it is forwarded as is to the tracker.
     */
    override fun createTradeTrackerViewModel(logoType: Flow<LogoType>, tradeTrackerNavigationData: TradeTrackerNavigationData, isVisible: Flow<Boolean>, listener: TrackerViewModelListener?, coroutineScope: CoroutineScope): TrackerViewModel =
        TradeTrackerViewModelImpl(
            this,
            coroutineScope,
            logoType,
            tradeTrackerNavigationData,
            listener,
            useCaseFactory.tradeTrackerUseCase,
            isVisible
        )

    /**
     * The id is derived from pageIndex, e.g. index 2 gives "tutorial-page-2". Two pages created
     * with the same index get the same id, so callers should pass distinct indexes.
     */
    override fun createTutorialPageViewModel(coroutineScope: CoroutineScope, pageIndex: Int, viewData: TutorialViewData.TutorialPageViewData): TutorialPageViewModel =
        TutorialPageViewModelImpl(
            identifier = "tutorial-page-$pageIndex",
            viewData,
            coroutineScope
        )

    override fun createVideoPlayerPageHeaderViewModel(
        coroutineScope: CoroutineScope,
        videoViewDataAndAnalytics: Flow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics>
    ): VideoPlayerPageHeaderViewModel {
        return VideoPlayerPageHeaderViewModelImpl(
            coroutineScope,
            videoViewDataAndAnalytics,
            useCaseFactory.videoItemDataTimeMetaDataUseCase
        )
    }

    /**
     * The page gets this factory so it can create its header and related view models through
     * createVideoPlayerPageHeaderViewModel and the other methods here. showRecommendations and
     * isVisible are passed through as flows, so the page reacts to later changes without being
     * rebuilt.
     */
    override fun createVideoPlayerPageViewModel(
        coroutineScope: CoroutineScope,
        themeProvider: ThemeProvider,
        videoViewDataAndAnalytics: Flow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics>,
        configuration: VideoPlayerPageConfiguration,
        listener: VideoPlayerPageViewModelListener,
        showRecommendations: Flow<Boolean>,
        isVisible: Flow<Boolean>
    ): VideoPlayerPageViewModel =
        VideoPlayerPageViewModelImpl(
            coroutineScope,
            themeProvider,
            videoViewDataAndAnalytics,
            this,
            configuration,
            listener,
            showRecommendations,
            isVisible
        )

    /**
     * identifier and span are forwarded unchanged. Blank, error and pending items share this
     * shape, so a grid can swap one kind for another in the same slot. Only the error item takes
     * i18n, because it is the only one of the three that needs text.
     */
    override fun createWatchHubBlankShowItemViewModel(
        coroutineScope: CoroutineScope,
        identifier: String,
        span: Int
    ): WatchHubBlankShowItemViewModel =
        WatchHubBlankShowItemViewModelImpl(coroutineScope, identifier, span)

    override fun createWatchHubErrorShowItemViewModel(
        coroutineScope: CoroutineScope,
        identifier: String,
        span: Int
    ): WatchHubErrorShowItemViewModel =
        WatchHubErrorShowItemViewModelImpl(coroutineScope, i18n, identifier, span)

    override fun createWatchHubLiveButtonViewModel(
        coroutineScope: CoroutineScope,
        isBackToLive: Flow<WatchHubLiveButtonViewModel.Style>,
        actionBlock: () -> Unit
    ): WatchHubLiveButtonViewModel =
        WatchHubLiveButtonViewModelImpl(coroutineScope, i18n, isBackToLive, actionBlock)

    override fun createWatchHubPendingShowItemViewModel(
        coroutineScope: CoroutineScope,
        identifier: String,
        span: Int
    ): WatchHubPendingShowItemViewModel =
        WatchHubPendingShowItemViewModelImpl(coroutineScope, identifier, span)

    /**
     * Passes this factory so the program item can build its own child view models, such as the
     * live button, with the same i18n.
     */
    override fun createWatchHubProgramViewModel(
        coroutineScope: CoroutineScope,
        scheduleLiveChannel: ScheduleLiveChannel,
        onItemTapped: () -> Unit
    ): WatchHubProgramViewModel =
        WatchHubProgramViewModelImpl(coroutineScope, scheduleLiveChannel, onItemTapped, this)

    override fun createWatchHubScheduleChannelItemViewModel(
        coroutineScope: CoroutineScope,
        imageUrl: String,
        actionBlock: () -> Unit
    ): WatchHubScheduleChannelItemViewModel =
        WatchHubScheduleChannelItemViewModelImpl(coroutineScope, imageUrl, actionBlock)

    /**
     * Passes this factory so each row of the table is built through the WatchHub item methods
     * here. onRowTapped gets both the row and its analytics data.
     */
    override fun createWatchHubScheduleTableContentViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData,
        onRowTapped: (tableRowItem: WatchHubScheduleContentTableWithItemsViewData.TableRowItem, scheduleItemAnalyticsData: ScheduleItemAnalyticsData) -> Unit
    ): WatchHubScheduleTableViewModel.ContentViewModel =
        WatchHubScheduleTableContentViewModelImpl(coroutineScope, this, viewData, onRowTapped)

    /**
     * The scope comes from the caller; only i18n is taken from the factory. The coroutineScope
     * parameter shadows the property of the same name.
     */
    override fun createWatchHubScheduleTableEmptyViewModel(coroutineScope: CoroutineScope): WatchHubScheduleTableViewModel.EmptyViewModel =
        WatchHubScheduleTableEmptyViewModelImpl(
            coroutineScope, i18n
        )

    /**
     * This is a non-override helper that builds with the factory-level coroutineScope, so it needs
     * only the view data. The returned type is the concrete implementation rather than the
     * interface.
     */
    fun createWatchHubScheduleTableHeaderItemViewModel(
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem
    ): WatchHubScheduleTableHeaderViewModelImpl =
        WatchHubScheduleTableHeaderViewModelImpl(
            coroutineScope,
            viewData
        )

    /**
     * The coroutineScope parameter shadows the constructor property, so the view model runs in the
     * caller's scope. The factory's scope is not used here.
     */
    override fun createWatchHubScheduleTableHeaderViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem
    ): WatchHubScheduleTableHeaderViewModel =
        WatchHubScheduleTableHeaderViewModelImpl(
            coroutineScope,
            viewData
        )

    /**
     * Unlike the override below, this builds with the factory's own coroutineScope, not a
     * caller's. The tap action is fixed to noOpFourth(), so callers cannot pass their own.
     */
    fun createWatchHubScheduleTableItemViewModel(
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
    ): WatchHubScheduleTableRowViewModelImpl = WatchHubScheduleTableRowViewModelImpl(
        coroutineScope,
        viewData,
        { noOpFourth() },
    )

    /**
     * actionBlock is passed through unchanged, so taps run the caller's code even in previews.
     */
    override fun createWatchHubScheduleTableRowViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
        actionBlock: () -> Unit
    ): WatchHubScheduleTableItemViewModel =
        WatchHubScheduleTableRowViewModelImpl(
            coroutineScope, viewData, actionBlock
        )

    /**
     * The time string is handed over as is, with no parsing. The factory's dateParserFactory is
     * not involved, so the caller supplies it already formatted.
     */
    override fun createWatchHubScheduleTimeViewModel(
        coroutineScope: CoroutineScope,
        time: String
    ): WatchHubScheduleTimeViewModel =
        WatchHubScheduleTimeViewModelImpl(
            coroutineScope, time
        )

    /**
     * onItemTapped is forwarded, not replaced with a no-op, so the caller decides what a tap does.
     */
    override fun createWatchHubShowItemViewModel(
        coroutineScope: CoroutineScope,
        content: ScheduleLiveChannel.ScheduleItem.Content,
        onItemTapped: () -> Unit
    ): WatchHubShowItemViewModel = WatchHubShowItemViewModelImpl(
        coroutineScope, content, onItemTapped
    )

    /**
     * This class is private, so only code inside this factory can create it. Each method ignores
     * its arguments, which means navigation requests, including back with an error token, do
     * nothing.
     */
    // Taps in the preview widgets go nowhere.
    private fun onTextAction(watchHubSlug: String) {}
    private fun onPosterCarouselAction(viewData: WatchHubWidgetViewData.PosterCarouselWidgetViewData) {}
    private fun onPlayerPageNavigated(navigationData: DefaultVideoPlayerPageNavigationData) {}
    private fun onRecommendationsAction(viewData: WatchHubWidgetViewData.VideoRecommendationsWidgetViewData) {}
    private fun onPlayerPageSelected(navigationData: DefaultVideoPlayerPageNavigationData) {}
    private fun noOpFourth() {}


    private class AccountLinkingListenerPreview : AccountLinkingListener {
        override fun navigateToDtcLogin(serializedData: String) {}
        override fun navigateToBduProviders(serializedData: String) {}
        // token may be null and is never read, so both null and non-null tokens behave the
        // same.
        override fun navigateBack(linkingSuccess: Boolean, token: Token.Value?) {}
        override fun navigateToWebUrl(url: String) {}
        override fun navigateToPlanSelection(serializedData: String) {}
    }

    /**
     * This class is open so the listener previews below can inherit no-op bodies for every
     * orchestrator navigation method. Those subclasses then add only the members of their extra
     * interface.
     */
    open class AccountLinkingOrchestratorListenerPreview : AccountLinkingOrchestratorListener {
        override fun navigateBack() {}
        override fun navigateToAccountLinking(serializedData: String) {}
        override fun navigateToAccountWelcomeScreen(navigationData: AccountWelcomeNavigationData) {}
        override fun navigateToBDULoginScreen(serializedData: String) {}
        override fun navigateToBDUProvidersSignInScreen(serializedData: String) {}
        override fun navigateToDTCPlanList(serializedData: String) {}
        override fun navigateToDTCPlanSelection(serializedData: String) {}
        override fun navigateToDTCSignInScreen(serializedData: String) {}
        override fun navigateToIAPPlanChangeScreen(iapListNavigationData: IAPListNavigationData?) {}
        override fun navigateToManageSubscriptionsScreen(manageSubscriptionsNavigationData: ManageSubscriptionsNavigationData) {}
        override fun setIntent(value: AccountLinkingOrchestrator.Intent) {}
    }

    /**
     * Every orchestrator method is inherited as a no-op; only the welcome-specific callbacks are
     * overridden here.
     */
    class AccountWelcomeViewModelListenerPreview : AccountLinkingOrchestratorListenerPreview(),
        AccountWelcomeViewModelListener {
        override fun launchBrowser(url: String) {}
        override fun showDialog(dialogViewData: DialogViewData) {}
    }

    /**
     * The dialog result is discarded, so a preview never sees a confirm or cancel outcome.
     */
    private class BettingWidgetConfirmationDialogListenerPreview :
        BettingWidgetConfirmationDialogListener {
        override fun navigateBack(result: BettingWidgetConfirmationDialogListener.DialogResult) {}
    }

    /**
     * Every bet slip navigation and pop-up toggle is empty, so the view model's state changes show
     * without any screen transition.
     */
    private class BetSlipPageListenerPreview : BetSlipPageListener {
        override fun navigateBack() {}
        override fun navigateToDeepLink(deepLink: String) {}
        override fun navigateToClearBetSlipConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData) {}
        override fun navigateToRemoveSlipFABConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData) {}
        override fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData) {}
        override fun toggleSettingsPopUp() {}
        override fun hideSettingsPopUp() {}
        override fun toggleExpandedHeaderPopUp() {}
        override fun navigateToBetSlipTutorial() {}
    }

    private class BetSlipListenerPreview : BetSlipListener {
        override fun navigateToBetSlip() {}
        override fun navigateToBetSlipTutorial() {}
        override fun skipOnboarding() {}
    }

    /**
     * The downgrade result is dropped, so the preview stays on the same screen whatever the
     * choice.
     */
    private class IAPPlanSelectionDowngradeDialogViewModelListenerPreview :
        IAPPlanSelectionDowngradeDialogViewModelListener {
        override fun navigateBack(downgradeDialogResult: DowngradeDialogResult) {}
    }

    private class PrivacyNoticeNavigationListenerPreview : PrivacyNoticeNavigationListener {
        override fun navigateToUrl(url: String) {}
        override fun onBackPressed() {}
    }

    private class VideoListViewModelListenerPreview : VideoListViewModelListener {
        override fun onBackPressed() {}
        override fun onItemTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {}
    }

    /**
     * The selected and available dates are ignored, so opening the calendar has no effect. The
     * analytics data on taps may be null and is never read.
     */
    private class WatchHubScheduleViewModelListenerPreview : WatchHubScheduleViewModelListener {
        override fun navigateToCalendar(selectedDate: Date, availableDates: List<Date>) {}
        override fun onBackPressed() {}
        override fun onItemTapped(
            videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData,
            data: ScheduleItemAnalyticsData?
        ) {}
    }

    /**
     * deepLinkUrl may be null; both skip and completion are ignored, so tutorial state never
     * advances.
     */
    private class TutorialListenerPreview : TutorialListener {
        override fun skipTutorial(deepLinkUrl: String?) {}
        override fun didCompleteTutorial(deepLinkUrl: String?) {}
    }

    /**
     * Unlike most previews here, this one is public, so code outside the factory can construct it.
     */
    class ConfirmationDialogListenerPreview : ConfirmationDialogListener {
        override fun navigateBack(result: ConfirmationDialogListener.DialogResult) {}
    }

    private class ManageBDUDialogListenerPreview : ManageBDUDialogListener {
        override fun navigateBack(result: ManageBDUDialogListener.DialogResult) {}
    }

    /**
     * This class has the same base and the same three overrides as
     * ManageSubscriptionsNavigationListenerPreview. Both rely on the orchestrator no-ops inherited
     * from their parent.
     */
    class JajaPreview : AccountLinkingOrchestratorListenerPreview(),
        ManageSubscriptionsNavigationListener {
        override fun navigateToManageBDUDialog(navigationData: ManageBDUDialogDialogNavigationData) {}
        override fun navigateToStorePlan() {}
        override fun showDialog(serializedData: String) {}
    }

    /**
     * The orchestrator methods come from the open base class, so only the three subscription
     * navigation callbacks need bodies here.
     */
    class ManageSubscriptionsNavigationListenerPreview : AccountLinkingOrchestratorListenerPreview(),
        ManageSubscriptionsNavigationListener {
        override fun navigateToManageBDUDialog(navigationData: ManageBDUDialogDialogNavigationData) {}
        override fun navigateToStorePlan() {}
        override fun showDialog(serializedData: String) {}
    }

    /**
     * All multiplex callbacks are empty. Adding, removing or selecting a main video by index never
     * changes anything, and no location permission prompt is shown.
     */
    class MultiplexViewModelListenerPreview : MultiplexViewModelListener {
        override fun add(videoViewData: VideoViewData) {}
        override fun onBackPressed() {}
        override fun remove(videoViewData: VideoViewData) {}
        override fun requestLocationPermission() {}
        override fun setIsDrawerPresented(presented: Boolean) {}
        override fun setMainVideo(index: Int) {}
        override fun showPerformanceWarning() {}
    }

    /**
     * Taps on leagues, posters, thumbnails and schedule links are swallowed; deep links are not
     * followed.
     */
    class WatchHubViewModelListenerPreview : WatchHubViewModelListener {
        override fun onLeagueTapped(leagueItem: WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem) {}
        override fun onLiveScheduleTapped(deepLink: String) {}
        override fun onVideoPosterListTapped(widgetViewData: WatchHubWidgetViewData.PosterCarouselWidgetViewData) {}
        override fun onVideoPosterTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {}
        override fun onVideoThumbnailListSecondButtonTapped(deepLink: String) {}
        override fun onVideoThumbnailListTapped(widgetViewData: WatchHubWidgetViewData.VideoThumbnailListViewData) {}
    }

    /**
     * Widget state callbacks keep nothing. Selections, tab, page, sort and picker changes are not
     * stored, so a preview widget never sees its own updates come back.
     */
    class WidgetsInternalListenerPreview : WidgetsInternalListener {
        override fun clearBettingSelection() {}
        override fun onBetSelectionChanged(selectedBetsData: Set<BetData>) {}
        override fun onPeriodCollapsed(widgetId: String, period: String) {}
        override fun onSelectedPageIndexChanged(widgetId: String, selectedPageIndex: Int) {}
        override fun onSelectedPickerItemChanged(widgetId: String, selectedPickerItem: Map<String, String>) {}
        override fun onSelectedTabChanged(widgetId: String, selectedTab: String) {}
        override fun onSortOptionChanged(widgetId: String, sortOptions: StatsSortOptions) {}
        override fun onWidgetsInvalid(widgetIds: Set<String>) {}
    }
}
