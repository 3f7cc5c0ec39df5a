package com.evtara.media.sdk.factories

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.declarativeviewmodel.components.SportsPickerItemData
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModelImpl
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugListener
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModel
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModelImpl
import com.evtara.media.sdk.extensions.GO_BACK_BUTTON_ACCESSIBILITY
import com.evtara.media.sdk.model.configuration.navigation.page.FreeAgencyTrackerPage
import com.evtara.media.sdk.model.configuration.navigation.page.LiveSchedulePage
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.model.configuration.navigation.page.TradeTrackerPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.videoplayerpage.VideoPlayerPageConfiguration
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.OptimizelyRepository
import com.evtara.media.sdk.repository.localnotifications.LocalNotificationRepository
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.BetSlipUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.FavouritesFeedUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.OverrideEnvironmentUseCase
import com.evtara.media.sdk.usecase.PrivacyNoticeUseCase
import com.evtara.media.sdk.usecase.SmartIdUseCase
import com.evtara.media.sdk.usecase.TrackerPickerUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.WatchHubUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingViewData
import com.evtara.media.sdk.usecase.account.UMExpireBduUseCase
import com.evtara.media.sdk.usecase.account.UMUnlinkBduUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipContentUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipCountUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipNavigationBarSettingsPopUpUseCase
import com.evtara.media.sdk.usecase.betting.NavigationBarSettingsPopUpViewData
import com.evtara.media.sdk.usecase.customfeed.CustomFeedArticleUseCase
import com.evtara.media.sdk.usecase.iap.ManageBDUDialogUseCase
import com.evtara.media.sdk.usecase.iap.ManageSubscriptionsUseCase
import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogUseCase
import com.evtara.media.sdk.usecase.impl.PrivacyNoticeSectionViewData
import com.evtara.media.sdk.usecase.inappreview.InAppRatingDisplayUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.evtara.media.sdk.usecase.multiplex.MultiplexDrawerUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexPlayerItemViewData
import com.evtara.media.sdk.usecase.search.SportsSearchUseCase
import com.evtara.media.sdk.usecase.search.TextSimilarityUseCase
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.evtara.media.sdk.usecase.tutorial.TutorialUseCase
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.usecase.viewdata.TutorialViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.usecase.watchhub.PosterListUseCase
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel
import com.evtara.media.sdk.usecase.watchhub.VideoItemDataTimeMetaDataUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailProviderUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleDateUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleLiveGridUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeUseCase
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewActions
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog.BettingWidgetConfirmationDialogUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingListener
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingStateErrorViewModelImpl
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingStatePendingViewModelImpl
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingStateSuccessViewModelImpl
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModelImpl
import com.evtara.media.sdk.viewmodel.betslip.BetSlipListener
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModel
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModelImpl
import com.evtara.media.sdk.viewmodel.betslip.onboarding.BetSlipOnboardingViewModel
import com.evtara.media.sdk.viewmodel.betslip.onboarding.BetSlipOnboardingViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetRemovedWarningViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipEmptyPageContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel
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
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.MatchupEntryDataViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.TeamEntityEntryDataViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipMoreLeagueItemViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipMoreLeagueItemViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipSeeMoreLeagueItemViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsMenuViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.SettingsMenuViewModelImpl
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.common.impl.GenericErrorViewModelImpl
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModelImpl
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContentFactory
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContentFactory
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModel
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.components.impl.IAPPlanDetailsViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanDetailsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogListener
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelListener
import com.evtara.media.sdk.viewmodel.media.PosterCarouselViewModelImpl
import com.evtara.media.sdk.viewmodel.media.PosterItemViewModelImpl
import com.evtara.media.sdk.viewmodel.media.ShowcaseCarouselViewModelImpl
import com.evtara.media.sdk.viewmodel.media.VideoThumbnailCarouselItemViewModelImpl
import com.evtara.media.sdk.viewmodel.media.VideoThumbnailCarouselViewModelImpl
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
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.ArticleNewsViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedAdItemViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedLoadingItemViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedLoadingItemViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TradeTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModel
import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerAcquisitionViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerRowViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerViewModelImpl
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialListener
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModel
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModelImpl
import com.evtara.media.sdk.viewmodel.tutorial.base.page.TutorialPageViewModel
import com.evtara.media.sdk.viewmodel.tutorial.base.page.TutorialPageViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModelImpl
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
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleTimeViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleTimeViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubShowItemViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableContentViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header.WatchHubScheduleTableHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header.WatchHubScheduleTableHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.row.WatchHubScheduleTableRowViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactory
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.recommendations.VideoRecommendationsViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.widgets.LiveScheduleWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeDataStateViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeErrorStateViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModel
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModelImpl
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.kword.streams.MultiLanguageI18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.russhwolf.settings.ObservableSettings

import korlibs.time.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.serialization.json.Json

import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin provides a single instance, so every screen shares this factory and the collaborators
 * injected into it. Its only per-call state is what each create method receives. Many methods pass
 * this factory to the view model so it can build its children here too.
 */
@Single
internal class VMDViewModelFactoryImpl(
    private val brand: Brand,
    private val environmentUseCase: EnvironmentUseCase,
    private val multiLanguageI18N: MultiLanguageI18N,
    private val tokenUseCase: TokenUseCase,
    private val deviceInfo: DeviceInfo,
    private val json: Json,
    private val colorResourceProvider: ColorResourceProvider,
    private val backgroundDispatchQueue: TrikotDispatchQueue,
    private val subscriptionInfoUseCase: SubscriptionInfoUseCase,
    private val tokenRepository: TokenRepository,
    private val platform: Platform,
    @param:Named("REMOTE_CONFIGURATION")
    private val umRemoteConfiguration: Publisher<UmRemoteConfiguration>,
    private val optimizelyRepository: OptimizelyRepository,
    private val watchHubUseCase: WatchHubUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val scheduleDateUseCase: WatchHubScheduleDateUseCase,
    private val videoItemDataTimeMetaDataUseCase: VideoItemDataTimeMetaDataUseCase,
    private val manageSubscriptionsUseCase: ManageSubscriptionsUseCase,
    private val watchHubScheduleLiveGridUseCase: WatchHubScheduleLiveGridUseCase,
    private val accountLinkingUseCase: UMAccountLinkingUseCase,
    private val videoThumbnailProviderUseCase: VideoThumbnailProviderUseCase,
    private val accountWelcomeUseCase: AccountWelcomeUseCase,
    private val unlinkBduUseCase: UMUnlinkBduUseCase,
    private val expireBduUseCase: UMExpireBduUseCase,
    private val videoViewDataMapper: VideoViewDataMapper,
    private val iapPlanSelectionDowngradeDialogUseCase: IAPPlanSelectionDowngradeDialogUseCase,
    private val manageBDUDialogUseCase: ManageBDUDialogUseCase,
    private val overrideEnvironmentUseCase: OverrideEnvironmentUseCase,
    private val smartIdUseCase: SmartIdUseCase,
    private val bettingWidgetConfirmationDialogUseCase: BettingWidgetConfirmationDialogUseCase,
    private val userPreferenceUseCase: UserPreferencesUseCase,
    private val favouritesUseCase: FavouritesUseCase,
    private val favouriteFeedUseCase: FavouritesFeedUseCase,
    private val customFeedArticleUseCase: CustomFeedArticleUseCase,
    private val adInsertionUseCase: AdInsertionUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val betSlipUseCase: BetSlipUseCase,
    private val betSlipCountUseCase: BetSlipCountUseCase,
    private val betSlipContentUseCase: BetSlipContentUseCase,
    private val watchHubIdentifiableListItemFactory: WatchHubIdentifiableListItemFactory,
    private val posterListUseCase: PosterListUseCase,
    private val inAppRatingDisplayUseCase: InAppRatingDisplayUseCase,
    private val betSlipNavigationBarSettingsPopUpUseCase: BetSlipNavigationBarSettingsPopUpUseCase,
    private val multiplexContentUseCase: MultiplexContentUseCase,
    private val multiplexDrawerUseCase: MultiplexDrawerUseCase,
    private val privacyNoticeUseCase: PrivacyNoticeUseCase,
    private val watchHubScheduleContentTableUseCase: WatchHubScheduleContentTableUseCase,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val draftTrackerUseCase: DraftTrackerUseCase,
    private val freeAgencyTrackerUseCase: FreeAgencyTrackerUseCase,
    private val tradeTrackerUseCase: TradeTrackerUseCase,
    private val textSimilarityUseCase: TextSimilarityUseCase,
    private val trackerPickerUseCase: TrackerPickerUseCase,
    private val formFactor: FormFactor,
    private val settings: ObservableSettings,
    private val topAppBarContentFactory: TopAppBarContentFactory,
    private val errorContentFactory: ErrorContentFactory,
    private val sportsSearchUseCase: SportsSearchUseCase,
    private val localNotificationRepository: LocalNotificationRepository,
) : VMDViewModelFactory {
    // This getter reads multiLanguageI18N.currentI18N again on every access. Each view model built
    // below receives the I18N that is current at the moment it is created and keeps that instance.
    // A view model created before a language switch therefore goes on using the earlier I18N until
    // it is built again. Keep this as a getter rather than caching it in a property, or newly
    // created view models would stop picking up the active language.
    private val currentI18N: I18N
        get() = multiLanguageI18N.currentI18N

    override fun createTutorialViewModel(
        coroutineScope: CoroutineScope,
        listener: TutorialListener,
        tutorialUseCase: TutorialUseCase,
    ): TutorialViewModel {
        return TutorialViewModelImpl(
            tutorialUseCase = tutorialUseCase,
            listener = listener,
            viewModelFactory = this,
            coroutineScope = coroutineScope,
        )
    }

    override fun createTutorialPageViewModel(
        coroutineScope: CoroutineScope,
        pageIndex: Int,
        viewData: TutorialViewData.TutorialPageViewData,
    ): TutorialPageViewModel {
        // The id is derived from the page position, for example pageIndex 3 gives
        // "tutorial-page-3". Passing the same index twice produces duplicate ids.
        return TutorialPageViewModelImpl(
            identifier = "tutorial-page-$pageIndex",
            viewData = viewData,
            coroutineScope = coroutineScope,
        )
    }

    // videoViewData is itself nullable, as are its values. Passing null gives the hub no video
    // flow at all.
    override fun createWatchHubViewModel(
        coroutineScope: CoroutineScope,
        themeProvider: ThemeProvider,
        watchHubNavigationData: WatchHubNavigationData,
        listener: WatchHubViewModelListener,
        videoViewData: Flow<VideoViewData>?,
        showRecommendations: Flow<Boolean>,
        isVisible: Flow<Boolean>
    ): WatchHubViewModel {
        return WatchHubViewModelImpl(
            coroutineScope = coroutineScope,
            themeProvider = themeProvider,
            watchHubNavigationData = watchHubNavigationData,
            watchHubUseCase = watchHubUseCase,
            viewModelFactory = this,
            listener = listener,
            videoViewData = videoViewData,
            showRecommendations = showRecommendations,
            isVisible = isVisible
        )
    }

    override fun createWatchHubScheduleChannelItemViewModel(
        coroutineScope: CoroutineScope,
        imageUrl: String,
        actionBlock: () -> Unit,
    ): WatchHubScheduleChannelItemViewModel {
        return WatchHubScheduleChannelItemViewModelImpl(
            coroutineScope = coroutineScope,
            imageUrl = imageUrl,
            actionBlock = actionBlock,
        )
    }

    override fun createWatchHubScheduleV1ViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV1Page,
        listener: WatchHubScheduleViewModelListener
    ): WatchHubScheduleV1ViewModel {
        return WatchHubScheduleV1ViewModelImpl(
            coroutineScope = coroutineScope,
            liveSchedulePage = liveSchedulePage,
            scheduleViewModelListener = listener,
            viewModelFactory = this
        )
    }

    // isActive lets the schedule pause work while the page is not active, as the table created
    // below also receives it.
    override fun createWatchHubScheduleV2ViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV2Page,
        listener: WatchHubScheduleViewModelListener,
        isActive: Flow<Boolean>
    ): WatchHubScheduleV2ViewModel {
        return WatchHubScheduleV2ViewModelImpl(
            coroutineScope = coroutineScope,
            liveSchedulePage = liveSchedulePage,
            scheduleViewModelListener = listener,
            viewModelFactory = this,
            isActive = isActive
        )
    }

    override fun createWatchHubScheduleFilterViewModel(
        coroutineScope: CoroutineScope,
        defaultChannels: List<LiveScheduleV2Page.ChannelConfiguration>,
        sportsFilters: LiveScheduleV2Page.SportsFilters
    ): WatchHubScheduleFilterViewModel {
        // The arguments are positional, and currentI18N is resolved at creation, as for the other
        // view models.
        return WatchHubScheduleFilterViewModelImpl(coroutineScope, currentI18N, defaultChannels, sportsFilters)
    }

    override fun createWatchHubScheduleLiveGridViewModel(
        coroutineScope: CoroutineScope,
        selectedDate: MutableStateFlow<Date>,
        liveSchedulePage: LiveScheduleV1Page,
        onItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
    ): WatchHubScheduleLiveGridViewModel {
        // selectedDate is a MutableStateFlow shared with the caller, so a date picked elsewhere
        // drives the grid. The same VideoViewDataMapper instance is reused for every grid.
        return WatchHubScheduleLiveGridViewModelImpl(
            coroutineScope = coroutineScope,
            watchHubScheduleLiveGridUseCase = watchHubScheduleLiveGridUseCase,
            selectedDate = selectedDate,
            liveSchedulePage = liveSchedulePage,
            onItemTapped = onItemTapped,
            viewModelFactory = this,
            videoViewDataMapper = videoViewDataMapper,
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
        isActive: Flow<Boolean>,
    ): WatchHubScheduleTableViewModel {
        // The tap callback is a bound reference to the listener instance given here. Rows keep
        // calling that same listener object for as long as the table view model lives, even if the
        // caller later swaps its listener. Filters, date, search text and isActive are all flows,
        // so the table reacts to them without being rebuilt.
        return WatchHubScheduleTableViewModelImpl(
            coroutineScope = coroutineScope,
            viewModelFactory = this,
            useCase = watchHubScheduleContentTableUseCase,
            liveSchedulePage = liveSchedulePage,
            selectedDate = selectedDate,
            selectedChannels = selectedChannels,
            selectedSportKey = selectedSportKey,
            timezoneOffsetProvider = timezoneOffsetProvider,
            searchText = searchText,
            isActive = isActive,
            onItemTapped = scheduleViewModelListener::onItemTapped
        )
    }

    // Taps on a row are reported along with their analytics data through onRowTapped.
    override fun createWatchHubScheduleTableContentViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData,
        onRowTapped: (WatchHubScheduleContentTableWithItemsViewData.TableRowItem, ScheduleItemAnalyticsData) -> Unit
    ): WatchHubScheduleTableViewModel.ContentViewModel {
        return WatchHubScheduleTableContentViewModelImpl(
            coroutineScope = coroutineScope,
            viewModelFactory = this,
            viewData = viewData,
            onRowTapped = onRowTapped
        )
    }

    override fun createWatchHubScheduleTableEmptyViewModel(
        coroutineScope: CoroutineScope,
    ): WatchHubScheduleTableViewModel.EmptyViewModel {
        return WatchHubScheduleTableEmptyViewModelImpl(coroutineScope, currentI18N)
    }

    override fun createWatchHubScheduleTableHeaderViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem,
    ): WatchHubScheduleTableHeaderViewModel {
        return WatchHubScheduleTableHeaderViewModelImpl(
            coroutineScope = coroutineScope,
            viewData = viewData,
        )
    }

    override fun createWatchHubScheduleTableRowViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
        actionBlock: () -> Unit,
    ): WatchHubScheduleTableItemViewModel {
        return WatchHubScheduleTableRowViewModelImpl(
            coroutineScope = coroutineScope,
            viewData = viewData,
            actionBlock = actionBlock,
        )
    }

    override fun createWatchHubScheduleCalendarViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveSchedulePage,
        scheduleViewModelListener: WatchHubScheduleViewModelListener,
        selectedDate: MutableStateFlow<Date>,
    ): WatchHubScheduleCalendarViewModel {
        // The arguments are positional and follow the constructor order. The selectedDate
        // MutableStateFlow is owned by the caller and shared, so the calendar writes into the same
        // state the caller reads.
        return WatchHubScheduleCalendarViewModelImpl(coroutineScope, scheduleDateUseCase, liveSchedulePage, scheduleViewModelListener, selectedDate)
    }

    override fun createWatchHubScheduleTimeViewModel(
        coroutineScope: CoroutineScope,
        time: String,
    ): WatchHubScheduleTimeViewModel {
        return WatchHubScheduleTimeViewModelImpl(
            coroutineScope = coroutineScope,
            text = time,
        )
    }

    override fun createWatchHubProgramViewModel(
        coroutineScope: CoroutineScope,
        scheduleLiveChannel: ScheduleLiveChannel,
        onItemTapped: () -> Unit
    ): WatchHubProgramViewModel {
        return WatchHubProgramViewModelImpl(
            coroutineScope = coroutineScope,
            scheduleLiveChannel = scheduleLiveChannel,
            onItemTapped = onItemTapped,
            viewModelFactory = this
        )
    }

    override fun createWatchHubShowItemViewModel(
        coroutineScope: CoroutineScope,
        content: ScheduleLiveChannel.ScheduleItem.Content,
        onItemTapped: () -> Unit
    ): WatchHubShowItemViewModel {
        return WatchHubShowItemViewModelImpl(
            coroutineScope = coroutineScope,
            content = content,
            onItemTapped = onItemTapped,
        )
    }

    // span is forwarded unchanged. It presumably sets how many grid slots the item covers; an
    // error item also needs I18N for its text.
    override fun createWatchHubErrorShowItemViewModel(
        coroutineScope: CoroutineScope,
        identifier: String,
        span: Int
    ): WatchHubErrorShowItemViewModel {
        return WatchHubErrorShowItemViewModelImpl(
            coroutineScope = coroutineScope,
            i18N = currentI18N,
            identifier = identifier,
            span = span
        )
    }

    // A blank item needs no I18N; it only fills span slots.
    override fun createWatchHubBlankShowItemViewModel(
        coroutineScope: CoroutineScope,
        identifier: String,
        span: Int
    ): WatchHubBlankShowItemViewModel {
        return WatchHubBlankShowItemViewModelImpl(
            coroutineScope = coroutineScope,
            identifier = identifier,
            span = span
        )
    }

    // A pending item takes the same identifier and span as the error and blank items.
    override fun createWatchHubPendingShowItemViewModel(
        coroutineScope: CoroutineScope,
        identifier: String,
        span: Int
    ): WatchHubPendingShowItemViewModel {
        return WatchHubPendingShowItemViewModelImpl(
            coroutineScope = coroutineScope,
            identifier = identifier,
            span = span
        )
    }

    override fun createVideoPlayerPageViewModel(
        coroutineScope: CoroutineScope,
        themeProvider: ThemeProvider,
        videoViewDataAndAnalytics: Flow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics>,
        configuration: VideoPlayerPageConfiguration,
        listener: VideoPlayerPageViewModelListener,
        showRecommendations: Flow<Boolean>,
        isVisible: Flow<Boolean>
    ): VideoPlayerPageViewModel {
        // Every argument here is positional, including this factory as the fourth. Changes to the
        // constructor order of VideoPlayerPageViewModelImpl must be mirrored here.
        return VideoPlayerPageViewModelImpl(
            coroutineScope,
            themeProvider,
            videoViewDataAndAnalytics,
            this,
            configuration,
            listener,
            showRecommendations,
            isVisible
        )
    }

    override fun createVideoPlayerPageHeaderViewModel(
        coroutineScope: CoroutineScope,
        videoViewDataAndAnalytics: Flow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics>,
    ): VideoPlayerPageHeaderViewModel {
        // The arguments are positional; the time metadata use case is the third constructor
        // parameter.
        return VideoPlayerPageHeaderViewModelImpl(
            coroutineScope,
            videoViewDataAndAnalytics,
            videoItemDataTimeMetaDataUseCase
        )
    }

    override fun createWatchHubLiveButtonViewModel(
        coroutineScope: CoroutineScope,
        isBackToLive: Flow<WatchHubLiveButtonViewModel.Style>,
        actionBlock: () -> Unit
    ): WatchHubLiveButtonViewModel {
        // The arguments are positional, with currentI18N second. The style flow named isBackToLive
        // decides how the button is drawn over time.
        return WatchHubLiveButtonViewModelImpl(
            coroutineScope,
            currentI18N,
            isBackToLive,
            actionBlock
        )
    }

    // This is the fixed variant of the generic error. It always uses the generic title, the long
    // message, the retry label and the error icon. The retry action is required here, whereas
    // createGenericErrorViewModel accepts null.
    override fun createDefaultGenericErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: () -> Unit
    ): GenericErrorViewModel {
        return GenericErrorViewModelImpl(
            i18N = currentI18N,
            coroutineScope = coroutineScope,
            errorTitleKey = KWordTranslation.ERROR_GENERIC_TITLE,
            errorMessageKey = KWordTranslation.ERROR_GENERIC_MESSAGE_LONG,
            retryButtonKey = KWordTranslation.RETRY_BUTTON,
            icon = ZenvaZoImageResources.ERROR_ICON,
            retryButtonAction = retryButtonAction
        )
    }

    // retryButtonAction is nullable here. A null action is forwarded unchanged, and the error view
    // model decides what it shows without one.
    override fun createGenericErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: (() -> Unit)?,
        errorTitleKey: KWordKey,
        errorMessageKey: KWordKey,
        retryButtonKey: KWordKey,
        icon: VMDImageResource
    ): GenericErrorViewModel {
        return GenericErrorViewModelImpl(
            i18N = currentI18N,
            coroutineScope = coroutineScope,
            errorTitleKey = errorTitleKey,
            errorMessageKey = errorMessageKey,
            retryButtonKey = retryButtonKey,
            icon = icon,
            retryButtonAction = retryButtonAction
        )
    }

    // tokenRepository.subId is a reactive-streams Publisher, and asFlow adapts it to a Flow. A
    // fresh adapter is made for each debug view model, so every collection subscribes to the
    // publisher on its own. This factory is passed in as well, so the debug screen builds its
    // children through the same singleton.
    override fun createDebugViewModel(coroutineScope: CoroutineScope, listener: DebugListener): DebugViewModel {
        return DebugViewModelImpl(
            brand = brand,
            coroutineScope = coroutineScope,
            environmentUseCase = environmentUseCase,
            i18N = currentI18N,
            tokenUseCase = tokenUseCase,
            deviceInfo = deviceInfo,
            json = json,
            colorResourceProvider = colorResourceProvider,
            listener = listener,
            backgroundDispatchQueue = backgroundDispatchQueue,
            subscriptionInfoUseCase = subscriptionInfoUseCase,
            subId = tokenRepository.subId.asFlow(),
            viewModelFactory = this,
            platform = platform,
            optimizelyRepository = optimizelyRepository,
            unlinkBduUseCase = unlinkBduUseCase,
            expireBduUseCase = expireBduUseCase,
            overrideEnvironmentUseCase = overrideEnvironmentUseCase,
            smartIdUseCase = smartIdUseCase,
            userPreferencesUseCase = userPreferenceUseCase,
            inAppRatingDisplayUseCase = inAppRatingDisplayUseCase,
            settings = settings,
            localNotificationRepository = localNotificationRepository
        )
    }

    // The welcome page builds its data and error states through this factory.
    override fun createAccountWelcomePageViewModel(
        coroutineScope: CoroutineScope,
        listener: AccountWelcomeViewModelListener,
        navigationData: AccountWelcomeNavigationData
    ): AccountWelcomePageViewModel {
        return AccountWelcomePageViewModelImpl(
            navigationData = navigationData,
            coroutineScope = coroutineScope,
            listener = listener,
            accountWelcomeUseCase = accountWelcomeUseCase,
            i18N = currentI18N,
            viewModelFactory = this,
        )
    }

    // isLoading is fixed at creation, while the view data keeps flowing.
    override fun createAccountWelcomeDataStateViewModel(
        coroutineScope: CoroutineScope,
        listener: AccountWelcomeViewModelListener,
        viewData: Flow<AccountWelcomeViewData>,
        viewActions: AccountWelcomeViewActions,
        isLoading: Boolean
    ): AccountWelcomePageViewModel.DataStateViewModel {
        return AccountWelcomeDataStateViewModelImpl(
            coroutineScope = coroutineScope,
            listener = listener,
            analyticsUseCase = analyticsUseCase,
            viewData = viewData,
            viewActions = viewActions,
            isLoading = isLoading
        )
    }

    override fun createAccountWelcomeErrorStateViewModel(
        coroutineScope: CoroutineScope,
        retryAction: () -> Unit
    ): AccountWelcomePageViewModel.ErrorStateViewModel {
        return AccountWelcomeErrorStateViewModelImpl(
            coroutineScope = coroutineScope,
            i18N = currentI18N,
            retryAction = retryAction
        )
    }

    override fun createIAPPlanSelectionDowngradeDialogViewModel(
        coroutineScope: CoroutineScope,
        listener: IAPPlanSelectionDowngradeDialogViewModelListener,
        navigationData: IAPPlanSelectionDowngradeDialogNavigationData
    ): IAPPlanSelectionDowngradeDialogViewModel {
        // The arguments are positional in the order navigationData, scope, listener, use case.
        return IAPPlanSelectionDowngradeDialogViewModelImpl(navigationData, coroutineScope, listener, iapPlanSelectionDowngradeDialogUseCase)
    }

    override fun createAccountLinkingViewModel(
        coroutineScope: CoroutineScope,
        linkedToken: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type,
        accountLinkingListener: AccountLinkingListener
    ): AccountLinkingViewModel {
        // Both the language and the I18N are resolved when this view model is created, not
        // observed. When multiLanguageI18N.language holds no value, or Language.fromCode yields
        // null for the stored code, the language falls back to Language.DEFAULT. The remote
        // configuration is passed through as the raw Publisher, so the view model sees whatever
        // that publisher emits after it subscribes.
        return AccountLinkingViewModelImpl(
            linkedToken = linkedToken,
            entitlements = entitlements,
            linkingType = linkingType,
            coroutineScope = coroutineScope,
            accountLinkingUseCase = accountLinkingUseCase,
            viewModelFactory = this,
            remoteConfiguration = umRemoteConfiguration,
            brand = brand,
            listener = accountLinkingListener,
            language = multiLanguageI18N.language.value?.let { Language.fromCode(it) } ?: Language.DEFAULT,
            i18N = currentI18N
        )
    }

    // The configurationUseCase parameter shadows the injected property of the same name. The one
    // passed by the caller is what reaches the view model. navigationData is accepted by the
    // interface signature but is not forwarded.
    override fun createManageSubscriptionsViewModel(
        configurationUseCase: ConfigurationUseCase,
        listener: ManageSubscriptionsNavigationListener,
        coroutineScope: CoroutineScope,
        navigationData: ManageSubscriptionsNavigationData
    ): ManageSubscriptionsViewModel {
        return ManageSubscriptionsViewModelImpl(
            configurationUseCase = configurationUseCase,
            i18N = currentI18N,
            useCase = manageSubscriptionsUseCase,
            viewModelFactory = this,
            listener = listener,
            coroutineScope = coroutineScope
        )
    }

    // This uses the I18N passed by the caller rather than currentI18N. The plan details then
    // follow whatever language their parent screen was built with.
    override fun createIAPPlanDetailsViewModel(
        i18N: I18N,
        viewData: ManageIAPPlansViewData,
        isHidden: Flow<Boolean>,
        listener: ManageSubscriptionsNavigationListener,
        coroutineScope: CoroutineScope,
    ): IAPPlanDetailsViewModel {
        return IAPPlanDetailsViewModelImpl(
            i18N = i18N,
            viewData = viewData,
            isHiddenFlow = isHidden,
            listener = listener,
            coroutineScope = coroutineScope
        )
    }

    override fun createVideoThumbnailList(
        coroutineScope: CoroutineScope,
        navigationData: VideoThumbnailListNavigationData,
        listener: VideoListViewModelListener,
        themeProvider: ThemeProvider
    ): VideoThumbnailListViewModel {
        return VideoThumbnailListViewModelImpl(
            coroutineScope = coroutineScope,
            navigationData = navigationData,
            videoThumbnailProviderUseCase = videoThumbnailProviderUseCase,
            listener = listener,
            viewModelFactory = this,
            themeProvider = themeProvider
        )
    }

    // collectionMaxSize is forwarded unchanged. The shared list item factory builds entries for
    // this carousel and for the poster carousel.
    override fun createThumbnailCarouselViewModel(
        viewData: WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData,
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        onVideoThumbnailTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope,
        onSecondButtonTapped: (routePath: String) -> Unit,
        collectionMaxSize: Int
    ): WatchHubWidgetViewModel.VideoThumbnailCarousel {
        return VideoThumbnailCarouselViewModelImpl(
            viewData = viewData,
            viewModelFactory = this,
            onTitleTapped = onTitleTapped,
            onVideoItemTapped = onVideoThumbnailTapped,
            coroutineScope = coroutineScope,
            onSecondButtonTapped = onSecondButtonTapped,
            collectionMaxSize = collectionMaxSize,
            watchHubIdentifiableListItemFactory = watchHubIdentifiableListItemFactory
        )
    }

    // onTitleTapped takes the thumbnail-carousel view data type even though this is a showcase
    // carousel.
    override fun createShowcaseCarouselViewModel(
        viewData: WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData,
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        onVideoThumbnailTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope
    ): WatchHubWidgetViewModel.ShowcaseCarousel {
        return ShowcaseCarouselViewModelImpl(
            viewData = viewData,
            viewModelFactory = this,
            onTitleTapped = onTitleTapped,
            onVideoItemTapped = onVideoThumbnailTapped,
            coroutineScope = coroutineScope
        )
    }

    override fun createVideoPosterList(
        coroutineScope: CoroutineScope,
        navigationData: VideoPosterListNavigationData,
        listener: VideoListViewModelListener
    ): VideoPosterListViewModel {
        return VideoPosterListViewModelImpl(
            coroutineScope = coroutineScope,
            navigationData = navigationData,
            listener = listener,
            viewModelFactory = this,
            useCase = posterListUseCase
        )
    }

    override fun createMediaCarouselViewModel(
        viewData: WatchHubWidgetViewData.PosterCarouselWidgetViewData,
        onVideoPosterListTapped: (WatchHubWidgetViewData.PosterCarouselWidgetViewData) -> Unit,
        onVideoPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope,
        collectionMaxSize: Int
    ): WatchHubWidgetViewModel.PosterCarousel {
        return PosterCarouselViewModelImpl(
            viewData = viewData,
            viewModelFactory = this,
            onVideoPosterListTapped = onVideoPosterListTapped,
            onVideoPosterTapped = onVideoPosterTapped,
            coroutineScope = coroutineScope,
            collectionMaxSize = collectionMaxSize,
            watchHubIdentifiableListItemFactory = watchHubIdentifiableListItemFactory
        )
    }

    override fun createMediaCarouselItemViewModel(
        posterItemViewData: PosterItemViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        coroutineScope: CoroutineScope,
        onPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit
    ): WatchHubWidgetViewModel.PosterItemViewModel {
        return PosterItemViewModelImpl(
            viewData = posterItemViewData,
            videoWidgetAnalyticsData = videoWidgetAnalyticsData,
            coroutineScope = coroutineScope,
            onPosterTapped = onPosterTapped
        )
    }

    override fun createThumbnailCarouselItemViewModel(
        itemViewData: VideoThumbnailItemViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        coroutineScope: CoroutineScope,
        onItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit
    ): WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel {
        return VideoThumbnailCarouselItemViewModelImpl(
            viewData = itemViewData,
            videoWidgetAnalyticsData = videoWidgetAnalyticsData,
            coroutineScope = coroutineScope,
            onItemTapped = onItemTapped
        )
    }

    override fun createVideoRecommendationsViewModel(
        viewData: WatchHubWidgetViewData.VideoRecommendationsWidgetViewData,
        onTitleTapped: (WatchHubWidgetViewData.VideoRecommendationsWidgetViewData) -> Unit,
        onVideoThumbnailTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope
    ): WatchHubWidgetViewModel.VideoRecommendations {
        return VideoRecommendationsViewModelImpl(
            viewData = viewData,
            viewModelFactory = this,
            onTitleTapped = onTitleTapped,
            onVideoItemTapped = onVideoThumbnailTapped,
            coroutineScope = coroutineScope
        )
    }

    override fun createLiveScheduleWidgetViewModel(
        viewData: WatchHubWidgetViewData.LiveScheduleWidgetViewData,
        coroutineScope: CoroutineScope,
        onLiveScheduleTapped: (routePath: String) -> Unit
    ): WatchHubWidgetViewModel.LiveSchedule {
        return LiveScheduleWidgetViewModelImpl(
            viewData = viewData,
            coroutineScope = coroutineScope,
            onTapped = onLiveScheduleTapped
        )
    }

    // The dialog also gets the user preferences use case, the same one the bet entries use.
    override fun createBettingWidgetConfirmationDialogViewModel(
        navigationData: BettingConfirmationDialogNavigationData,
        listener: BettingWidgetConfirmationDialogListener,
        coroutineScope: CoroutineScope
    ): BettingWidgetConfirmationDialogViewModel {
        return BettingWidgetConfirmationDialogViewModelImpl(
            navigationData = navigationData,
            listener = listener,
            coroutineScope = coroutineScope,
            useCase = bettingWidgetConfirmationDialogUseCase,
            userPreferencesUseCase = userPreferenceUseCase
        )
    }

    // The feed gets the shared favourites, configuration and ad insertion use cases. It builds its
    // items through the methods below.
    override fun createCustomFeedViewModel(
        navigationData: NewsFeedNavigationData,
        listener: CustomFeedViewModelListener,
        viewModelScope: CoroutineScope,
        themeProvider: ThemeProvider
    ): CustomFeedViewModel {
        return CustomFeedViewModelImpl(
            customFeedPage = navigationData,
            listener = listener,
            coroutineScope = viewModelScope,
            useCase = favouritesUseCase,
            favouritesFeedUseCase = favouriteFeedUseCase,
            viewModelFactory = this,
            configurationUseCase = configurationUseCase,
            adInsertionUseCase = adInsertionUseCase,
            themeProvider = themeProvider,
        )
    }

    // sectionTag and pageTag are nullable and are forwarded as section and page without defaults.
    // The index is forwarded unchanged, so the ad view model sees the caller's slot position.
    override fun createCustomFeedAdViewModel(coroutineScope: CoroutineScope, adInsertion: AdInsertion, sectionTag: String?, pageTag: String?, index: Int): CustomFeedItemViewModel.AdViewModel {
        return CustomFeedAdItemViewModelImpl(
            coroutineScope = coroutineScope,
            configurationUseCase = configurationUseCase,
            adInsertion = adInsertion,
            sectionTag = sectionTag,
            pageTag = pageTag,
            index = index,
            i18N = currentI18N
        )
    }

    // listener may be null, in which case the article has no one to report actions to.
    override fun createCustomFeedArticleNewsViewModel(
        itemNewsModel: ItemModel.NewsModel,
        coroutineScope: CoroutineScope,
        listener: ArticleViewModelListener?,
        relatedArticles: List<RelatedArticle>,
        isLoading: Boolean,
        logoType: LogoType
    ): CustomFeedItemViewModel.ArticleNewsViewModel {
        // The article view data is built right away and synchronously from the news model and logo
        // type. Only the finished view data is handed to the view model. A later change to
        // logoType needs a new view model.
        val viewData = customFeedArticleUseCase.buildViewData(itemNewsModel, logoType)

        return ArticleNewsViewModelImpl(
            viewData = viewData,
            coroutineScope = coroutineScope,
            listener = listener,
            relatedArticles = relatedArticles,
            isLoading = isLoading,
            i18N = currentI18N
        )
    }

    override fun createCustomFeedLoadingViewModel(coroutineScope: CoroutineScope): CustomFeedLoadingItemViewModel {
        return CustomFeedLoadingItemViewModelImpl(coroutineScope = coroutineScope)
    }

    override fun createManageBDUDialogViewModel(
        navigationData: ManageBDUDialogDialogNavigationData,
        listener: ManageBDUDialogListener,
        coroutineScope: CoroutineScope
    ): ManageBDUDialogViewModel {
        return ManageBDUDialogViewModelImpl(
            navigationData = navigationData,
            listener = listener,
            coroutineScope = coroutineScope,
            manageBDUDialogUseCase = manageBDUDialogUseCase,
            unlinkBduUseCase = unlinkBduUseCase
        )
    }

    // analyticsContext is a StateFlow whose value may be null. The dialog reads the current
    // context whenever it needs one rather than a copy taken here.
    override fun createConfirmationDialogViewModel(
        navigationData: ConfirmationDialogNavigationData,
        analyticsContext: StateFlow<AnalyticsContext?>,
        coroutineScope: CoroutineScope,
        listener: ConfirmationDialogListener
    ): ConfirmationDialogViewModel {
        return ConfirmationDialogViewModelImpl(
            navigationData = navigationData,
            analyticsContext = analyticsContext,
            listener = listener,
            analyticsUseCase = analyticsUseCase,
            coroutineScope = coroutineScope
        )
    }

    override fun createBetSlipPageViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>,
        themeProvider: ThemeProvider,
        isVisible: Flow<Boolean>
    ): BetSlipPageViewModel {
        // The page view model's betSlipUseCase slot is filled with betSlipContentUseCase. The
        // injected betSlipUseCase goes only to BetSlipViewModelImpl in createBetSlipViewModel. The
        // caller's isVisible is passed on as isPageVisible.
        return BetSlipPageViewModelImpl(
            betSlipContentUseCase = betSlipContentUseCase,
            analyticsContext = analyticsContext,
            listener = listener,
            viewModelFactory = this,
            i18N = currentI18N,
            coroutineScope = coroutineScope,
            themeProvider = themeProvider,
            isVisible = isVisible
        )
    }

    // isExpanded is a plain Boolean fixed at creation. Changing it means building a new header
    // view model.
    override fun createBetSlipPageHeaderViewModel(
        isExpanded: Boolean,
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>,
        themeProvider: ThemeProvider
    ): BetSlipPageHeaderViewModel {
        return BetSlipPageHeaderViewModelImpl(
            expanded = isExpanded,
            formFactor = formFactor,
            analyticsContext = analyticsContext,
            betSlipCountUseCase = betSlipCountUseCase,
            i18N = currentI18N,
            viewModelFactory = this,
            listener = listener,
            coroutineScope = coroutineScope,
            themeProvider = themeProvider,
            configurationUseCase = configurationUseCase
        )
    }

    // The pop-up uses the navigation-bar settings use case and builds its menu through this
    // factory.
    override fun createNavigationBarSettingsPopUpViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): NavigationBarSettingsPopUpViewModel {
        return NavigationBarSettingsPopUpViewModelImpl(
            coroutineScope = coroutineScope,
            pageListener = listener,
            useCase = betSlipNavigationBarSettingsPopUpUseCase,
            analyticsContext = analyticsContext,
            viewModelFactory = this
        )
    }

    // isHighlighted is fixed at creation.
    override fun createBetSlipSeeMoreLeagueItemViewModel(
        isHighlighted: Boolean,
        listener: BetSlipPageListener,
        coroutineScope: CoroutineScope
    ): BetSlipMoreLeagueItemViewModel {
        return BetSlipSeeMoreLeagueItemViewModelImpl(
            isHighlighted = isHighlighted,
            i18N = currentI18N,
            listener = listener,
            coroutineScope = coroutineScope
        )
    }

    // deepLink and league are fixed for the lifetime of this item.
    override fun createBetSlipMoreLeagueItemViewModel(
        league: TeamEntity.League,
        deepLink: String,
        listener: BetSlipPageListener,
        coroutineScope: CoroutineScope,
        analyticsContext: StateFlow<AnalyticsContext?>,
        logoType: LogoType
    ): BetSlipMoreLeagueItemViewModel {
        return BetSlipMoreLeagueItemViewModelImpl(
            i18N = currentI18N,
            analyticsUseCase = analyticsUseCase,
            league = league,
            deeplink = deepLink,
            analyticsContext = analyticsContext,
            listener = listener,
            coroutineScope = coroutineScope,
            logoType = logoType
        )
    }

    override fun createBetSlipPageOddLabelValueViewModel(identifier: String, coroutineScope: CoroutineScope, viewData: BetSlipPageOddViewData): BetSlipPageOddLabelValueViewModel {
        return BetSlipPageOddLabelValueViewModelImpl(
            identifier = identifier,
            viewData = viewData,
            i18N = currentI18N,
            coroutineScope = coroutineScope
        )
    }

    override fun createBetSlipPageValueFooterViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipPageValueContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageValueFooterViewModel {
        return BetSlipPageValueFooterViewModelImpl(
            viewData = viewData,
            analyticsContext = analyticsContext,
            i18N = currentI18N,
            listener = listener,
            analyticsUseCase = analyticsUseCase,
            coroutineScope = coroutineScope
        )
    }

    override fun createBetSlipPageEmptyContentViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipEmptyPageContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageEmptyContentViewModel {
        return BetSlipPageEmptyContentViewModelImpl(
            viewData = viewData,
            analyticsContext = analyticsContext,
            listener = listener,
            i18N = currentI18N,
            analyticsUseCase = analyticsUseCase,
            viewModelFactory = this,
            coroutineScope = coroutineScope
        )
    }

    override fun createBetSlipPageValueContentViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipPageValueContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageValueContentViewModel {
        return BetSlipPageValueContentViewModelImpl(
            viewData = viewData,
            analyticsContext = analyticsContext,
            listener = listener,
            viewModelFactory = this,
            coroutineScope = coroutineScope
        )
    }

    // Bet entries read user preferences and build their data view models through this factory.
    override fun createBetSlipPageBetEntryViewModel(
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageBetEntryViewData
    ): BetSlipPageBetEntryViewModel {
        return BetSlipPageBetEntryViewModelImpl(
            viewData = viewData,
            i18N = currentI18N,
            viewModelFactory = this,
            userPreferencesUseCase = userPreferenceUseCase,
            coroutineScope = coroutineScope
        )
    }

    // The removed-bet warning gets the same betSlipContentUseCase instance as the bet slip page.
    // Both therefore read bet slip content from one shared source.
    override fun createBetSlipRemovedWarning(coroutineScope: CoroutineScope, viewData: BetSlipRemovedWarningViewData): BetSlipRemovedWarningViewModel {
        return BetRemovedWarningViewModelImpl(
            i18N = currentI18N,
            coroutineScope = coroutineScope,
            viewData = viewData,
            betSlipContentUseCase = betSlipContentUseCase
        )
    }

    override fun createBetEntryDataViewModel(
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageBetEntryViewData
    ): BetSlipPageBetEntryViewModel.BetEntryDataViewModel {
        // This when is an expression with no else branch, so it must cover every subtype of
        // BetSlipPageBetEntryViewData. Adding a new entry kind fails to compile until a branch is
        // added here. Each branch receives viewData already smart-cast to its concrete type.
        return when (viewData) {
            is BetSlipPageBetEntryViewData.MatchupEntryViewData -> MatchupEntryDataViewModelImpl(
                viewData = viewData,
                coroutineScope = coroutineScope
            )
            is BetSlipPageBetEntryViewData.TeamEntityEntryViewData -> TeamEntityEntryDataViewModelImpl(
                viewData = viewData,
                coroutineScope = coroutineScope
            )
        }
    }

    // The menu content arrives as a flow, so it can change while the menu is shown.
    override fun createSettingsMenuViewModel(
        coroutineScope: CoroutineScope,
        navigationBarSettingsPopUpListener: NavigationBarSettingsPopUpListener,
        pageListener: BetSlipPageListener,
        viewData: Flow<NavigationBarSettingsPopUpViewData.SettingsMenuViewData>,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): NavigationBarSettingsMenuViewModel {
        return SettingsMenuViewModelImpl(
            coroutineScope = coroutineScope,
            listener = navigationBarSettingsPopUpListener,
            pageListener = pageListener,
            settingsMenuViewData = viewData,
            analyticsContext = analyticsContext,
            analyticsUseCase = analyticsUseCase
        )
    }

    // isNavigatingToBetSlip is a MutableStateFlow shared with the caller. A null value is a third
    // state, distinct from true and false.
    override fun createBetSlipViewModel(
        coroutineScope: CoroutineScope,
        betSlipListener: BetSlipListener,
        navigatingToBetSlip: MutableStateFlow<Boolean>
    ): BetSlipViewModel {
        return BetSlipViewModelImpl(
            betSlipUseCase = betSlipUseCase,
            betSlipListener = betSlipListener,
            coroutineScope = coroutineScope,
            navigatingToBetSlip = navigatingToBetSlip,
            viewModelFactory = this
        )
    }

    // isBetSlipOnboardingShown() is read once, while the view model is being constructed. A change
    // to that preference afterwards is not seen by an already-created onboarding view model.
    override fun createBetSlipOnboardingViewModel(coroutineScope: CoroutineScope, betSlipListener: BetSlipListener): BetSlipOnboardingViewModel {
        return BetSlipOnboardingViewModelImpl(
            i18N = currentI18N,
            listener = betSlipListener,
            coroutineScope = coroutineScope,
            isOnboardingShown = userPreferenceUseCase.isBetSlipOnboardingShown()
        )
    }

    override fun createAccountLinkingStateViewModel(
        coroutineScope: CoroutineScope,
        accountLinkingViewData: UMAccountLinkingViewData,
        accountLinkingListener: AccountLinkingListener,
        userActionFlow: MutableStateFlow<AccountLinkingViewModel.UserAction>
    ): AccountLinkingViewModel.StateViewModel {
        // This is an exhaustive when over UMAccountLinkingViewData with no else branch. A new
        // state must get its own view model branch here before the code compiles. Pending needs
        // only the scope. Error receives userActionFlow so user choices can be pushed back into
        // the same MutableStateFlow the caller owns. Success reports through the listener instead.
        return when (accountLinkingViewData) {
            is UMAccountLinkingViewData.Pending ->
                AccountLinkingStatePendingViewModelImpl(coroutineScope)
            is UMAccountLinkingViewData.Success -> AccountLinkingStateSuccessViewModelImpl(
                i18N = currentI18N,
                accountLinkingViewData = accountLinkingViewData,
                accountLinkingListener = accountLinkingListener,
                coroutineScope = coroutineScope
            )
            is UMAccountLinkingViewData.Error -> AccountLinkingStateErrorViewModelImpl(
                accountLinkingViewData = accountLinkingViewData,
                accountLinkingListener = accountLinkingListener,
                coroutineScope = coroutineScope,
                userActionFlow = userActionFlow
            )
        }
    }

    // collectionsUrl is forwarded as given. An empty list reaches the view model unchanged. The
    // selection state is read from selectedContentIds and written only through setSelection, so
    // the caller owns it.
    override fun createMultiplexViewModel(
        coroutineScope: CoroutineScope,
        listener: MultiplexViewModelListener,
        collectionsUrl: List<String>,
        selectedContentIds: StateFlow<List<AxisContentId>>,
        isDrawerPresented: StateFlow<Boolean>,
        setSelection: (List<AxisContentId>) -> Unit,
        initializeWithMaxNumberOfStreams: Boolean
    ): MultiplexViewModel {
        return MultiplexViewModelImpl(
            coroutineScope = coroutineScope,
            viewModelFactory = this,
            listener = listener,
            collectionsUrl = collectionsUrl,
            selectedAxisContentIds = selectedContentIds,
            multiplexContentUseCase = multiplexContentUseCase,
            multiplexDrawerUseCase = multiplexDrawerUseCase,
            i18N = currentI18N,
            isDrawerPresented = isDrawerPresented,
            setSelection = setSelection,
            initializeWithMaxNumberOfStreams = initializeWithMaxNumberOfStreams
        )
    }

    // Overlay visibility is read from overlayIsVisible and changed only through
    // setOverlayVisibilityAction, so the caller owns it.
    override fun createMultiplexGridViewModel(
        coroutineScope: CoroutineScope,
        videosViewData: Flow<List<MultiplexPlayerItemViewData>>,
        overlayIsVisible: Flow<Boolean>,
        listener: MultiplexViewModelListener,
        openDrawerAction: () -> Unit,
        setOverlayVisibilityAction: (Boolean) -> Unit
    ): MultiplexGridViewModel {
        return MultiplexGridViewModelImpl(
            coroutineScope = coroutineScope,
            viewModelFactory = this,
            videosViewData = videosViewData,
            overlayIsVisible = overlayIsVisible,
            listener = listener,
            openDrawerAction = openDrawerAction,
            setOverlayVisibilityAction = setOverlayVisibilityAction
        )
    }

    override fun createMultiplexAddGridItemViewModel(
        coroutineScope: CoroutineScope,
        openDrawerAction: () -> Unit
    ): MultiplexAddGridItemViewModel {
        return MultiplexAddGridItemViewModelImpl(
            coroutineScope = coroutineScope,
            i18N = currentI18N,
            openDrawerAction = openDrawerAction
        )
    }

    // The drawer receives the caller's DataState flow and renders whatever state it holds. A null
    // value means nothing has been loaded yet. Retrying is delegated back to the caller through
    // retryButtonAction.
    override fun createMultiplexDrawerViewModel(
        coroutineScope: CoroutineScope,
        listener: MultiplexViewModelListener,
        dataState: StateFlow<DataState<List<MultiplexContentViewData>, Throwable>>,
        selectedContentIds: Flow<List<AxisContentId>>,
        isDrawerPresented: StateFlow<Boolean>,
        retryButtonAction: () -> Unit
    ): MultiplexDrawerViewModel {
        return MultiplexDrawerViewModelImpl(
            viewModelFactory = this,
            listener = listener,
            drawerUseCase = multiplexDrawerUseCase,
            dataState = dataState,
            selectedAxisContentIds = selectedContentIds,
            coroutineScope = coroutineScope,
            i18N = currentI18N,
            presentedStateFlow = isDrawerPresented,
            retryButtonAction = retryButtonAction
        )
    }

    // selected is a Flow, so a drawer item updates its checked state without being rebuilt.
    override fun createMultiplexDrawerItemViewModel(
        coroutineScope: CoroutineScope,
        viewData: MultiplexContentViewData,
        selected: Flow<Boolean>,
        actionBlock: () -> Unit
    ): MultiplexDrawerItemViewModel {
        return MultiplexDrawerItemViewModelImpl(
            coroutineScope = coroutineScope,
            viewData = viewData,
            selectedFlow = selected,
            i18N = currentI18N,
            actionBlock = actionBlock
        )
    }

    // The list is a snapshot taken at creation. The selection stays live through
    // selectedContentIds, so a change in selection does not require a new view model.
    override fun createMultiplexDrawerDataViewModel(
        coroutineScope: CoroutineScope,
        viewData: List<MultiplexContentViewData>,
        selectedContentIds: Flow<List<AxisContentId>>,
        onChannelClicked: (MultiplexContentViewData) -> Unit
    ): MultiplexDrawerViewModel.DataStateViewModel {
        return MultiplexDrawerDataViewModelImpl(
            viewModelFactory = this,
            viewDataList = viewData,
            selectedContentIds = selectedContentIds,
            coroutineScope = coroutineScope,
            onChannelClick = onChannelClicked
        )
    }

    override fun createMultiplexDrawerErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: () -> Unit
    ): MultiplexDrawerViewModel.ErrorStateViewModel {
        return MultiplexDrawerErrorViewModelImpl(
            retryButtonAction = retryButtonAction,
            i18N = currentI18N,
            coroutineScope = coroutineScope
        )
    }

    override fun createMultiplexDrawerToastViewModel(
        closeAction: () -> Unit,
        errorState: Flow<MultiplexDrawerToastError>,
        coroutineScope: CoroutineScope
    ): MultiplexDrawerToastViewModel {
        return MultiplexDrawerToastViewModelImpl(
            closeAction = closeAction,
            errorState = errorState,
            coroutineScope = coroutineScope,
            i18N = currentI18N
        )
    }

    // Sections are created through createPrivacyNoticeSectionItemViewModel on this factory.
    override fun createPrivacyNoticeItemViewModel(coroutineScope: CoroutineScope, navigationListener: PrivacyNoticeNavigationListener): PrivacyNoticeViewModel {
        return PrivacyNoticeViewModelImpl(
            coroutineScope = coroutineScope,
            i18N = currentI18N,
            vmdViewModelFactory = this,
            privacyNoticeUseCase = privacyNoticeUseCase,
            listener = navigationListener
        )
    }

    override fun createPrivacyNoticeSectionItemViewModel(coroutineScope: CoroutineScope, viewData: PrivacyNoticeSectionViewData, navigationListener: PrivacyNoticeNavigationListener): PrivacyNoticeSectionViewModel {
        return PrivacyNoticeSectionViewModelImpl(
            coroutineScope = coroutineScope,
            privacyNoticeSectionViewData = viewData,
            listener = navigationListener
        )
    }

    // isVisible is passed as isPageVisible so the tracker can tell whether its page is on screen.
    // The listener may be null.
    override fun createDraftTrackerViewModel(
        logoType: Flow<LogoType>,
        draftTrackerNavigationData: DraftTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel {
        return DraftTrackerViewModelImpl(
            viewModelFactory = this,
            coroutineScope = coroutineScope,
            logoType = logoType,
            draftTrackerNavigationData = draftTrackerNavigationData,
            listener = listener,
            draftTrackerUseCase = draftTrackerUseCase,
            isVisible = isVisible,
        )
    }

    // The navigation data parameter is forwarded as freeAgencyTrackerNavigationDataData.
    override fun createFreeAgencyTrackerViewModel(
        logoType: Flow<LogoType>,
        draftTrackerNavigationData: FreeAgencyTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel {
        return FreeAgencyTrackerViewModelImpl(
            viewModelFactory = this,
            coroutineScope = coroutineScope,
            logoType = logoType,
            freeAgencyTrackerNavigationData = draftTrackerNavigationData,
            listener = listener,
            freeAgencyTrackerUseCase = freeAgencyTrackerUseCase,
            isVisible = isVisible,
        )
    }

    // The retryable flow belongs to the caller. Retrying through it reloads the data that feeds
    // this table. Filtering by text goes through the shared text similarity use case.
    override fun createDraftTrackerTableViewModel(
        logoType: Flow<LogoType>,
        filters: Flow<TrackerFilterViewData>,
        retryableDataStateFlow: RetryableDataFlow<DraftTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel {
        return DraftTrackerTableViewModelImpl(
            logoType = logoType,
            vmdViewModelFactory = this,
            listener = listener,
            coroutineScope = coroutineScope,
            retryableDataStateFlow = retryableDataStateFlow,
            filters = filters,
            textSimilarityUseCase = textSimilarityUseCase
        )
    }

    // Same wiring as the draft table. It also receives the free agency page configuration.
    override fun createFreeAgencyTrackerTableViewModel(
        logoType: Flow<LogoType>,
        filters: Flow<TrackerFilterViewData>,
        freeAgencyTrackerPage: FreeAgencyTrackerPage,
        retryableDataStateFlow: RetryableDataFlow<FreeAgencyTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel {
        return FreeAgencyTrackerTableViewModelImpl(
            logoType = logoType,
            vmdViewModelFactory = this,
            listener = listener,
            coroutineScope = coroutineScope,
            retryableDataStateFlow = retryableDataStateFlow,
            filters = filters,
            freeAgencyTrackerPage = freeAgencyTrackerPage,
            textSimilarityUseCase = textSimilarityUseCase
        )
    }

    override fun createDraftTrackerTableEmptyViewModel(coroutineScope: CoroutineScope): TrackerTableViewModel.EmptyViewModel {
        return DraftTrackerTableEmptyViewModelImpl(coroutineScope, currentI18N)
    }

    override fun createFreeAgencyTrackerTableEmptyViewModel(coroutineScope: CoroutineScope): TrackerTableViewModel.EmptyViewModel {
        return FreeAgencyTrackerTableEmptyViewModelImpl(coroutineScope, currentI18N)
    }

    // initialSelectedId may be null, and data may be empty; both are forwarded unchanged.
    override fun createPickerViewModel(
        coroutineScope: CoroutineScope,
        data: List<SportsPickerItemData>,
        initialSelectedId: String?
    ): VMDSportsPickerViewModel {
        return VMDSportsPickerViewModelImpl(
            coroutineScope = coroutineScope,
            elements = data,
            initialSelectedId = initialSelectedId
        )
    }

    // selectedFilterValues is a MutableStateFlow owned by the caller. The filter view model writes
    // the user's picks into it, and the tracker tables read them back through their filters flow.
    override fun createTrackerFilterViewModel(
        leagueDatacrunchId: String,
        filters: List<TrackerPage.Filter>,
        selectedFilterValues: MutableStateFlow<TrackerFilterViewData>,
        draftSeasons: Flow<List<Int>>,
        draftSections: Flow<List<DraftTrackerViewData.SectionViewData>>,
        coroutineScope: CoroutineScope
    ): TrackerFilterViewModel {
        return TrackerFilterViewModelImpl(
            leagueDatacrunchId = leagueDatacrunchId,
            filters = filters,
            selectedFilterValues = selectedFilterValues,
            draftSeasons = draftSeasons,
            draftSections = draftSections,
            trackerPickerUseCase = trackerPickerUseCase,
            i18N = currentI18N,
            coroutineScope = coroutineScope,
        )
    }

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
        onRightButtonTapped: (() -> Unit)?
    ): VMDNavigationBarViewModel {
        // A null leftButtonAccessibility never reaches the view model. It is replaced with a label
        // looked up from the current I18N, using the go-back key chosen for this platform. Callers
        // only need to pass a value when the left button does something other than going back. The
        // right button gets no such default, so its accessibility stays null when the caller
        // passes null.
        return VMDNavigationBarViewModelImpl(
            titleValue = titleValue,
            imageDescriptor = imageDescriptor,
            titleAccessibility = titleAccessibility,
            leftButtonImage = leftButtonImage,
            leftButtonAccessibility = leftButtonAccessibility
                ?: AccessibilityViewData(currentI18N[platform.GO_BACK_BUTTON_ACCESSIBILITY]),
            rightButtonImage = rightButtonImage,
            rightButtonAccessibility = rightButtonAccessibility,
            onLeftButtonTapped = onLeftButtonTapped,
            onRightButtonTapped = onRightButtonTapped,
            coroutineScope = coroutineScope
        )
    }

    // Same pattern as the draft and free agency trackers, backed by the trade tracker use case.
    override fun createTradeTrackerViewModel(
        logoType: Flow<LogoType>,
        tradeTrackerNavigationData: TradeTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel {
        return TradeTrackerViewModelImpl(
            viewModelFactory = this,
            coroutineScope = coroutineScope,
            logoType = logoType,
            tradeTrackerNavigationData = tradeTrackerNavigationData,
            listener = listener,
            tradeTrackerUseCase = tradeTrackerUseCase,
            isVisible = isVisible,
        )
    }

    // Same wiring as the other tracker tables, with the trade page configuration.
    override fun createTradeTrackerTableViewModel(
        logoType: Flow<LogoType>,
        filters: Flow<TrackerFilterViewData>,
        tradeTrackerPage: TradeTrackerPage,
        retryableDataStateFlow: RetryableDataFlow<TradeTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel {
        return TradeTrackerTableViewModelImpl(
            logoType = logoType,
            vmdViewModelFactory = this,
            listener = listener,
            coroutineScope = coroutineScope,
            retryableDataStateFlow = retryableDataStateFlow,
            filters = filters,
            tradeTrackerPage = tradeTrackerPage,
            textSimilarityUseCase = textSimilarityUseCase
        )
    }

    override fun createTradeTrackerTableEmptyViewModel(coroutineScope: CoroutineScope): TrackerTableViewModel.EmptyViewModel {
        return TradeTrackerTableEmptyViewModelImpl(coroutineScope, currentI18N)
    }

    override fun createTradeTrackerRowViewModel(
        viewData: TradeTrackerViewData.TradeViewData,
        logoType: Flow<LogoType>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TradeTrackerRowViewModel {
        // The arguments are passed by position, so their order must match the constructor
        // parameters of TradeTrackerRowViewModelImpl. Reordering either side compiles wherever the
        // types still line up and then silently swaps values.
        return TradeTrackerRowViewModelImpl(viewData, logoType, this, listener, coroutineScope, formFactor)
    }

    override fun createTradeTrackerAcquisitionViewModel(
        viewData: TradeTrackerViewData.PlayerAcquisition,
        coroutineScope: CoroutineScope
    ): TradeTrackerAcquisitionViewModelImpl {
        // viewData, scope and I18N are positional here and only brand is named. The constructor
        // parameter order must stay in step with this call.
        return TradeTrackerAcquisitionViewModelImpl(viewData, coroutineScope, currentI18N, brand = brand)
    }
}
