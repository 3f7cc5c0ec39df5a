package com.evtara.media.sdk.factories

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.declarativeviewmodel.components.SportsPickerItemData
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugListener
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModel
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
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingViewData
import com.evtara.media.sdk.usecase.betting.NavigationBarSettingsPopUpViewData
import com.evtara.media.sdk.usecase.impl.PrivacyNoticeSectionViewData
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.evtara.media.sdk.usecase.multiplex.MultiplexPlayerItemViewData
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.evtara.media.sdk.usecase.tutorial.TutorialUseCase
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.usecase.viewdata.TutorialViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewActions
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingListener
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel
import com.evtara.media.sdk.viewmodel.betslip.BetSlipListener
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModel
import com.evtara.media.sdk.viewmodel.betslip.onboarding.BetSlipOnboardingViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipEmptyPageContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageEmptyContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddLabelValueViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueFooterViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipMoreLeagueItemViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsMenuViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanDetailsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogListener
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelListener
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeNavigationListener
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeSectionViewModel
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeViewModel
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModel
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModelListener
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerItemViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerToastError
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerToastViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexAddGridItemViewModel
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexGridViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedLoadingItemViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TradeTrackerRowViewModel
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModel
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerAcquisitionViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialListener
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModel
import com.evtara.media.sdk.viewmodel.tutorial.base.page.TutorialPageViewModel
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubBlankShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubErrorShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubLiveButtonViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubPendingShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubProgramViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleChannelItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleTimeViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header.WatchHubScheduleTableHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModel
import com.evtara.media.um.model.Token
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

import korlibs.time.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Single factory for every declarative view model in the SDK. Callers pass the CoroutineScope that
 * owns each created model, so that model's work is bound to the caller's lifetime. Implementations
 * can be swapped to change how any screen or row is built without touching its callers.
 */
interface VMDViewModelFactory {

    // region DebugViewModel

    fun createDebugViewModel(
        coroutineScope: CoroutineScope,
        listener: DebugListener
    ): DebugViewModel

    // endregion

    // region WatchHubViewModel

    fun createWatchHubViewModel(
        coroutineScope: CoroutineScope,
        themeProvider: ThemeProvider,
        watchHubNavigationData: WatchHubNavigationData,
        listener: WatchHubViewModelListener,
        videoViewData: Flow<VideoViewData>? = null,
        showRecommendations: Flow<Boolean>,
        isVisible: Flow<Boolean>
    ): WatchHubViewModel

    // endregion

    // region TutorialViewModel

    fun createTutorialViewModel(
        coroutineScope: CoroutineScope,
        listener: TutorialListener,
        tutorialUseCase: TutorialUseCase
    ): TutorialViewModel

    /**
     * pageIndex is passed separately from the page view data, so the page's position comes from
     * the caller.
     */
    fun createTutorialPageViewModel(
        coroutineScope: CoroutineScope,
        pageIndex: Int,
        viewData: TutorialViewData.TutorialPageViewData
    ): TutorialPageViewModel

    // endregion

    // region WatchHubWidgetViewModel

    fun createVideoRecommendationsViewModel(
        viewData: WatchHubWidgetViewData.VideoRecommendationsWidgetViewData,
        onTitleTapped: (WatchHubWidgetViewData.VideoRecommendationsWidgetViewData) -> Unit,
        onVideoThumbnailTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope
    ): WatchHubWidgetViewModel.VideoRecommendations

    /**
     * onTitleTapped is typed on VideoThumbnailCarouselWidgetViewData, not on the showcase view
     * data passed in, so a handler written for this method must accept that type.
     */
    fun createShowcaseCarouselViewModel(
        viewData: WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData,
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        onVideoThumbnailTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope
    ): WatchHubWidgetViewModel.ShowcaseCarousel

    /**
     * onSecondButtonTapped defaults to a no-op, so carousels built without it accept the tap but
     * do nothing. The String it receives is supplied by the created model. collectionMaxSize has
     * no default and is an Int, so the caller decides how many items the carousel is given.
     */
    fun createThumbnailCarouselViewModel(
        viewData: WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData,
        onTitleTapped: (WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData) -> Unit,
        onVideoThumbnailTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope,
        onSecondButtonTapped: (String) -> Unit = {},
        collectionMaxSize: Int
    ): WatchHubWidgetViewModel.VideoThumbnailCarousel

    /**
     * collectionMaxSize is required here as well. onVideoPosterListTapped receives the whole
     * carousel view data, while onVideoPosterTapped receives navigation data for a single poster.
     */
    fun createMediaCarouselViewModel(
        viewData: WatchHubWidgetViewData.PosterCarouselWidgetViewData,
        onVideoPosterListTapped: (WatchHubWidgetViewData.PosterCarouselWidgetViewData) -> Unit,
        onVideoPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        coroutineScope: CoroutineScope,
        collectionMaxSize: Int
    ): WatchHubWidgetViewModel.PosterCarousel

    /**
     * Each item gets the widget-level analytics data, so a tap can carry the carousel's context
     * into the navigation data it emits.
     */
    fun createThumbnailCarouselItemViewModel(
        itemViewData: VideoThumbnailItemViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        coroutineScope: CoroutineScope,
        onItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit
    ): WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel

    /**
     * This is the poster counterpart of the thumbnail item factory and takes the same analytics
     * and tap contract.
     */
    fun createMediaCarouselItemViewModel(
        posterItemViewData: PosterItemViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        coroutineScope: CoroutineScope,
        onPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit
    ): WatchHubWidgetViewModel.PosterItemViewModel

    /**
     * The tap callback receives only a watch hub slug string, not the widget view data.
     */
    fun createLiveScheduleWidgetViewModel(
        viewData: WatchHubWidgetViewData.LiveScheduleWidgetViewData,
        coroutineScope: CoroutineScope,
        onLiveScheduleTapped: (watchHubSlug: String) -> Unit
    ): WatchHubWidgetViewModel.LiveSchedule

    // endregion

    // region Accessibility
    // region NavigationBarViewModel
    fun createNavigationBarViewModel(
        titleValue: String?,
        imageDescriptor: VMDImageDescriptor?,
        titleAccessibility: AccessibilityViewData? = null,
        leftButtonImage: ZenvaZoImageResources = ZenvaZoImageResources.BACK,
        leftButtonAccessibility: AccessibilityViewData? = null,
        rightButtonImage: ZenvaZoImageResources? = null,
        rightButtonAccessibility: AccessibilityViewData? = null,
        coroutineScope: CoroutineScope,
        onLeftButtonTapped: () -> Unit,
        onRightButtonTapped: (() -> Unit)? = null
    ): VMDNavigationBarViewModel
    // endregion

    // region NavigationMenuViewModel

    fun createPickerViewModel(
        coroutineScope: CoroutineScope,
        data: List<SportsPickerItemData>,
        initialSelectedId: String? = null
    ): VMDSportsPickerViewModel

    // endregion
    // endregion

    // region GenericErrorViewModel
    fun createDefaultGenericErrorViewModel(coroutineScope: CoroutineScope, retryButtonAction: () -> Unit): GenericErrorViewModel
    // endregion

    // region ConfirmationDialogViewModel

    fun createConfirmationDialogViewModel(
        navigationData: ConfirmationDialogNavigationData,
        analyticsContext: StateFlow<AnalyticsContext?>,
        coroutineScope: CoroutineScope,
        listener: ConfirmationDialogListener,
    ): ConfirmationDialogViewModel

    // endregion

    // region VideoPlayerPage

    fun createVideoPlayerPageViewModel(
        coroutineScope: CoroutineScope,
        themeProvider: ThemeProvider,
        videoViewDataAndAnalytics: Flow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics>,
        configuration: VideoPlayerPageConfiguration,
        listener: VideoPlayerPageViewModelListener,
        showRecommendations: Flow<Boolean>,
        isVisible: Flow<Boolean>,
    ): VideoPlayerPageViewModel

    /**
     * The header takes the same flow type as the page, so both can observe one source of video
     * data and analytics.
     */
    fun createVideoPlayerPageHeaderViewModel(
        coroutineScope: CoroutineScope,
        videoViewDataAndAnalytics: Flow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics>
    ): VideoPlayerPageHeaderViewModel

    // endregion

    //region ViewList
    fun createVideoThumbnailList(
        coroutineScope: CoroutineScope,
        navigationData: VideoThumbnailListNavigationData,
        listener: VideoListViewModelListener,
        themeProvider: ThemeProvider
    ): VideoThumbnailListViewModel

    /**
     * Unlike the thumbnail list, no ThemeProvider is taken here.
     */
    fun createVideoPosterList(
        coroutineScope: CoroutineScope,
        navigationData: VideoPosterListNavigationData,
        listener: VideoListViewModelListener
    ): VideoPosterListViewModel

    // endregion

    // region MultiplexViewModel
    fun createMultiplexViewModel(
        coroutineScope: CoroutineScope,
        listener: MultiplexViewModelListener,
        collectionsUrl: List<String>,
        selectedContentIds: StateFlow<List<AxisContentId>>,
        isDrawerPresented: StateFlow<Boolean>,
        setSelection: (List<AxisContentId>) -> Unit,
        initializeWithMaxNumberOfStreams: Boolean
    ): MultiplexViewModel

    // endregion

    // region GRIDS
    fun createMultiplexGridViewModel(
        coroutineScope: CoroutineScope,
        videosViewData: Flow<List<MultiplexPlayerItemViewData>>,
        overlayIsVisible: Flow<Boolean>,
        listener: MultiplexViewModelListener,
        openDrawerAction: () -> Unit,
        setOverlayVisibilityAction: (Boolean) -> Unit
    ): MultiplexGridViewModel

    /**
     * This tile only opens the drawer, and the caller supplies that action.
     */
    fun createMultiplexAddGridItemViewModel(
        coroutineScope: CoroutineScope,
        openDrawerAction: () -> Unit,
    ): MultiplexAddGridItemViewModel

    // endregion

    // region DRAWER

    fun createMultiplexDrawerViewModel(
        coroutineScope: CoroutineScope,
        listener: MultiplexViewModelListener,
        dataState: StateFlow<DataState<List<MultiplexContentViewData>, Throwable>>,
        selectedContentIds: Flow<List<AxisContentId>>,
        isDrawerPresented: StateFlow<Boolean>,
        retryButtonAction: () -> Unit
    ): MultiplexDrawerViewModel

    /**
     * selectedContentIds is a Flow, so selection can change after the data state is built. Channel
     * taps are reported through onChannelClicked.
     */
    fun createMultiplexDrawerDataViewModel(
        coroutineScope: CoroutineScope,
        viewData: List<MultiplexContentViewData>,
        selectedContentIds: Flow<List<AxisContentId>>,
        onChannelClicked: (MultiplexContentViewData) -> Unit,
    ): MultiplexDrawerViewModel.DataStateViewModel

    /**
     * The retry action is supplied by the caller.
     */
    fun createMultiplexDrawerErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: () -> Unit,
    ): MultiplexDrawerViewModel.ErrorStateViewModel

    /**
     * selected is a Flow<Boolean>, so an item's selection can change while the item stays alive.
     * actionBlock runs on tap.
     */
    fun createMultiplexDrawerItemViewModel(
        coroutineScope: CoroutineScope,
        viewData: MultiplexContentViewData,
        selected: Flow<Boolean>,
        actionBlock: () -> Unit,
    ): MultiplexDrawerItemViewModel

    /**
     * errorState is nullable, so a flow emitting null carries no error.
     */
    fun createMultiplexDrawerToastViewModel(
        closeAction: () -> Unit,
        errorState: Flow<MultiplexDrawerToastError>,
        coroutineScope: CoroutineScope
    ): MultiplexDrawerToastViewModel

    // endregion

    // region NewsFeed
    fun createCustomFeedViewModel(
        navigationData: NewsFeedNavigationData,
        listener: CustomFeedViewModelListener,
        viewModelScope: CoroutineScope,
        themeProvider: ThemeProvider
    ): CustomFeedViewModel

    // region Items
    fun createCustomFeedAdViewModel(
        coroutineScope: CoroutineScope,
        adInsertion: AdInsertion,
        sectionTag: String?,
        pageTag: String?,
        index: Int
    ): CustomFeedItemViewModel.AdViewModel

    /**
     * This takes only a scope, so the loading row carries no data.
     */
    fun createCustomFeedLoadingViewModel(
        coroutineScope: CoroutineScope
    ): CustomFeedLoadingItemViewModel

    /**
     * listener is nullable, so an article can be built without anyone handling its events.
     * isLoading is a fixed Boolean at creation, not a Flow.
     */
    fun createCustomFeedArticleNewsViewModel(
        itemNewsModel: ItemModel.NewsModel,
        coroutineScope: CoroutineScope,
        listener: ArticleViewModelListener?,
        relatedArticles: List<RelatedArticle>,
        isLoading: Boolean,
        logoType: LogoType
    ): CustomFeedItemViewModel.ArticleNewsViewModel
    // endregion
    // endregion

    // region Watch Hub schedule
    fun createWatchHubScheduleCalendarViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveSchedulePage,
        scheduleViewModelListener: WatchHubScheduleViewModelListener,
        selectedDate: MutableStateFlow<Date>
    ): WatchHubScheduleCalendarViewModel

    /**
     * The V1 schedule takes a LiveScheduleV1Page. The V2 variant below also takes isActive.
     */
    fun createWatchHubScheduleV1ViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV1Page,
        listener: WatchHubScheduleViewModelListener
    ): WatchHubScheduleV1ViewModel

    /**
     * isActive is a Flow, so the V2 schedule can react while it is shown or hidden.
     */
    fun createWatchHubScheduleV2ViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV2Page,
        listener: WatchHubScheduleViewModelListener,
        isActive: Flow<Boolean>
    ): WatchHubScheduleV2ViewModel

    // region Watch Hub schedule - Live Grid
    fun createWatchHubScheduleLiveGridViewModel(
        coroutineScope: CoroutineScope,
        selectedDate: MutableStateFlow<Date>,
        liveSchedulePage: LiveScheduleV1Page,
        onItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit
    ): WatchHubScheduleLiveGridViewModel

    /**
     * span is an Int count supplied by the caller, and identifier names the cell. The error and
     * pending variants below take the same parameters.
     */
    fun createWatchHubBlankShowItemViewModel(
        coroutineScope: CoroutineScope,
        identifier: String,
        span: Int,
    ): WatchHubBlankShowItemViewModel

    /**
     * This takes the same identifier and span contract as the blank item.
     */
    fun createWatchHubErrorShowItemViewModel(
        coroutineScope: CoroutineScope,
        identifier: String,
        span: Int,
    ): WatchHubErrorShowItemViewModel

    /**
     * This takes the same identifier and span contract as the blank item.
     */
    fun createWatchHubPendingShowItemViewModel(
        coroutineScope: CoroutineScope,
        identifier: String,
        span: Int,
    ): WatchHubPendingShowItemViewModel

    /**
     * Despite its name, isBackToLive is a flow of Style values, not a Boolean.
     */
    fun createWatchHubLiveButtonViewModel(
        coroutineScope: CoroutineScope,
        isBackToLive: Flow<WatchHubLiveButtonViewModel.Style>,
        actionBlock: () -> Unit,
    ): WatchHubLiveButtonViewModel

    /**
     * The tap callback takes no arguments, so the caller binds the target beforehand.
     */
    fun createWatchHubProgramViewModel(
        coroutineScope: CoroutineScope,
        scheduleLiveChannel: ScheduleLiveChannel,
        onItemTapped: () -> Unit
    ): WatchHubProgramViewModel

    /**
     * As with the program item, the tap callback takes no arguments.
     */
    fun createWatchHubShowItemViewModel(
        coroutineScope: CoroutineScope,
        content: ScheduleLiveChannel.ScheduleItem.Content,
        onItemTapped: () -> Unit
    ): WatchHubShowItemViewModel

    /**
     * The channel is given only by an image URL string.
     */
    fun createWatchHubScheduleChannelItemViewModel(
        coroutineScope: CoroutineScope,
        imageUrl: String,
        actionBlock: () -> Unit
    ): WatchHubScheduleChannelItemViewModel

    /**
     * time is an already formatted String, so no formatting happens in this factory signature.
     */
    fun createWatchHubScheduleTimeViewModel(
        coroutineScope: CoroutineScope,
        time: String
    ): WatchHubScheduleTimeViewModel

    // endregion

    // region Watch Hub schedule - Table - Root
    fun createWatchHubScheduleTableViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV2Page,
        scheduleViewModelListener: WatchHubScheduleViewModelListener,
        selectedDate: Flow<Date>,
        selectedChannels: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>,
        selectedSportKey: Flow<String>,
        searchText: Flow<String>,
        isActive: Flow<Boolean>
    ): WatchHubScheduleTableViewModel

    // endregion

    // region Watch Hub Schedule - Table - Content
    fun createWatchHubScheduleTableHeaderViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem,
    ): WatchHubScheduleTableHeaderViewModel

    /**
     * This takes only a scope, so the empty table state carries no data.
     */
    fun createWatchHubScheduleTableEmptyViewModel(
        coroutineScope: CoroutineScope
    ): WatchHubScheduleTableViewModel.EmptyViewModel

    /**
     * onRowTapped receives both the row and its analytics data, which keeps analytics attached to
     * the tap.
     */
    fun createWatchHubScheduleTableContentViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData,
        onRowTapped: (
            item: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
            analyticsData: ScheduleItemAnalyticsData,
        ) -> Unit
    ): WatchHubScheduleTableViewModel.ContentViewModel

    /**
     * actionBlock takes no arguments, so the row's target is bound by the caller.
     */
    fun createWatchHubScheduleTableRowViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
        actionBlock: () -> Unit
    ): WatchHubScheduleTableItemViewModel
    // endregion

    // region Watch Hub Schedule - Table - Filter
    fun createWatchHubScheduleFilterViewModel(
        coroutineScope: CoroutineScope,
        defaultChannels: List<LiveScheduleV2Page.ChannelConfiguration>,
        sportsFilters: LiveScheduleV2Page.SportsFilters
    ): WatchHubScheduleFilterViewModel

    // endregion
    // endregion

    fun createTrackerFilterViewModel(
        leagueDatacrunchId: String,
        filters: List<TrackerPage.Filter>,
        selectedFilterValues: MutableStateFlow<TrackerFilterViewData>,
        draftSeasons: Flow<List<Int>> = flowOf(emptyList()),
        draftSections: Flow<List<DraftTrackerViewData.SectionViewData>> = flowOf(emptyList()),
        coroutineScope: CoroutineScope
    ): TrackerFilterViewModel

    /**
     * listener is nullable in every tracker factory, so trackers can be built without a listener.
     * The table data comes through a RetryableDataFlow.
     */
    fun createTradeTrackerTableViewModel(
        logoType: Flow<LogoType>,
        filters: Flow<TrackerFilterViewData>,
        tradeTrackerPage: TradeTrackerPage,
        retryableDataStateFlow: RetryableDataFlow<TradeTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel

    /**
     * logoType is a Flow, so the logo style can change after the row is created.
     */
    fun createTradeTrackerRowViewModel(
        viewData: TradeTrackerViewData.TradeViewData,
        logoType: Flow<LogoType>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TradeTrackerRowViewModel

    /**
     * This takes only a scope.
     */
    fun createTradeTrackerTableEmptyViewModel(coroutineScope: CoroutineScope): TrackerTableViewModel.EmptyViewModel

    /**
     * isVisible is a Flow that the created tracker can observe.
     */
    fun createTradeTrackerViewModel(
        logoType: Flow<LogoType>,
        tradeTrackerNavigationData: TradeTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel

    /**
     * This returns the concrete Impl type rather than an interface.
     */
    fun createTradeTrackerAcquisitionViewModel(
        viewData: TradeTrackerViewData.PlayerAcquisition,
        coroutineScope: CoroutineScope
    ): TradeTrackerAcquisitionViewModelImpl

    /**
     * Unlike the trade and free agency tables, no page configuration is taken here.
     */
    fun createDraftTrackerTableViewModel(
        logoType: Flow<LogoType>,
        filters: Flow<TrackerFilterViewData>,
        retryableDataStateFlow: RetryableDataFlow<DraftTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel

    /**
     * This takes the same shape as the trade tracker factory, with draft navigation data.
     */
    fun createDraftTrackerViewModel(
        logoType: Flow<LogoType>,
        draftTrackerNavigationData: DraftTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel

    /**
     * This takes only a scope.
     */
    fun createDraftTrackerTableEmptyViewModel(coroutineScope: CoroutineScope): TrackerTableViewModel.EmptyViewModel

    /**
     * This takes the same shape as the trade table, with a FreeAgencyTrackerPage.
     */
    fun createFreeAgencyTrackerTableViewModel(
        logoType: Flow<LogoType>,
        filters: Flow<TrackerFilterViewData>,
        freeAgencyTrackerPage: FreeAgencyTrackerPage,
        retryableDataStateFlow: RetryableDataFlow<FreeAgencyTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel

    /**
     * The navigation data parameter is named draftTrackerNavigationData but is typed
     * FreeAgencyTrackerNavigationData.
     */
    fun createFreeAgencyTrackerViewModel(
        logoType: Flow<LogoType>,
        draftTrackerNavigationData: FreeAgencyTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel

    /**
     * This takes only a scope.
     */
    fun createFreeAgencyTrackerTableEmptyViewModel(coroutineScope: CoroutineScope): TrackerTableViewModel.EmptyViewModel

    /**
     * The defaults are the manage-subscription error keys and ERROR_ICON, so callers outside that
     * flow should pass their own keys. retryButtonAction is nullable, which lets a caller ask for
     * an error view with no retry callback.
     */
    fun createGenericErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: (() -> Unit)? = null,
        errorTitleKey: KWordKey = KWordTranslation.IAP_PLAN_MANAGE_ERROR,
        errorMessageKey: KWordKey = KWordTranslation.SETTINGS_MANAGE_SUBSCRIPTION_ERROR,
        retryButtonKey: KWordKey = KWordTranslation.RETRY_BUTTON,
        icon: VMDImageResource = ZenvaZoImageResources.ERROR_ICON
    ): GenericErrorViewModel

    /**
     * The page model also has DataStateViewModel and ErrorStateViewModel types, built by the two
     * factories below.
     */
    fun createAccountWelcomePageViewModel(
        coroutineScope: CoroutineScope,
        listener: AccountWelcomeViewModelListener,
        navigationData: AccountWelcomeNavigationData
    ): AccountWelcomePageViewModel

    /**
     * isLoading is a fixed Boolean at creation, while viewData is a Flow.
     */
    fun createAccountWelcomeDataStateViewModel(
        coroutineScope: CoroutineScope,
        listener: AccountWelcomeViewModelListener,
        viewData: Flow<AccountWelcomeViewData>,
        viewActions: AccountWelcomeViewActions,
        isLoading: Boolean,
    ): AccountWelcomePageViewModel.DataStateViewModel

    /**
     * The retry action is supplied by the caller.
     */
    fun createAccountWelcomeErrorStateViewModel(
        coroutineScope: CoroutineScope,
        retryAction: () -> Unit
    ): AccountWelcomePageViewModel.ErrorStateViewModel

    /**
     * This takes only the view data and a scope.
     */
    fun createBetSlipRemovedWarning(
        coroutineScope: CoroutineScope,
        viewData: BetSlipRemovedWarningViewData
    ): BetSlipRemovedWarningViewModel

    /**
     * entitlements is a list of strings passed with the linked token.
     */
    fun createAccountLinkingViewModel(
        coroutineScope: CoroutineScope,
        linkedToken: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type,
        accountLinkingListener: AccountLinkingListener
    ): AccountLinkingViewModel

    /**
     * userActionFlow is a MutableStateFlow with a nullable value, so the state model can both read
     * and write the pending user action, and null means there is none.
     */
    fun createAccountLinkingStateViewModel(
        coroutineScope: CoroutineScope,
        accountLinkingViewData: UMAccountLinkingViewData,
        accountLinkingListener: AccountLinkingListener,
        userActionFlow: MutableStateFlow<AccountLinkingViewModel.UserAction>
    ): AccountLinkingViewModel.StateViewModel

    // region IAP
    fun createIAPPlanDetailsViewModel(
        i18N: I18N,
        viewData: ManageIAPPlansViewData,
        isHidden: Flow<Boolean>,
        listener: ManageSubscriptionsNavigationListener,
        coroutineScope: CoroutineScope
    ): IAPPlanDetailsViewModel

    /**
     * The listener receives the dialog's outcomes.
     */
    fun createIAPPlanSelectionDowngradeDialogViewModel(
        coroutineScope: CoroutineScope,
        listener: IAPPlanSelectionDowngradeDialogViewModelListener,
        navigationData: IAPPlanSelectionDowngradeDialogNavigationData
    ): IAPPlanSelectionDowngradeDialogViewModel

    // region IAP - MANAGE SUBSCRIPTIONS
    fun createManageSubscriptionsViewModel(
        configurationUseCase: ConfigurationUseCase,
        listener: ManageSubscriptionsNavigationListener,
        coroutineScope: CoroutineScope,
        navigationData: ManageSubscriptionsNavigationData
    ): ManageSubscriptionsViewModel
    //endregion

    //region IAP - MANAGE BDU DIALOG
    fun createManageBDUDialogViewModel(
        navigationData: ManageBDUDialogDialogNavigationData,
        listener: ManageBDUDialogListener,
        coroutineScope: CoroutineScope
    ): ManageBDUDialogViewModel
    //endregion

    // endregion

    fun createPrivacyNoticeItemViewModel(
        coroutineScope: CoroutineScope,
        navigationListener: PrivacyNoticeNavigationListener
    ): PrivacyNoticeViewModel

    /**
     * Each section shares the navigation listener given to the notice.
     */
    fun createPrivacyNoticeSectionItemViewModel(
        coroutineScope: CoroutineScope,
        viewData: PrivacyNoticeSectionViewData,
        navigationListener: PrivacyNoticeNavigationListener
    ): PrivacyNoticeSectionViewModel

    // region Betting
    fun createBettingWidgetConfirmationDialogViewModel(
        navigationData: BettingConfirmationDialogNavigationData,
        listener: BettingWidgetConfirmationDialogListener,
        coroutineScope: CoroutineScope
    ): BettingWidgetConfirmationDialogViewModel

    // region BetSlip

    fun createBetSlipViewModel(
        coroutineScope: CoroutineScope,
        betSlipListener: BetSlipListener,
        navigatingToBetSlip: MutableStateFlow<Boolean>
    ): BetSlipViewModel

    /**
     * This uses the same BetSlipListener as the bet slip view model.
     */
    fun createBetSlipOnboardingViewModel(
        coroutineScope: CoroutineScope,
        betSlipListener: BetSlipListener
    ): BetSlipOnboardingViewModel

    // region BetSlipPage

    fun createSettingsMenuViewModel(
        coroutineScope: CoroutineScope,
        navigationBarSettingsPopUpListener: NavigationBarSettingsPopUpListener,
        pageListener: BetSlipPageListener,
        viewData: Flow<NavigationBarSettingsPopUpViewData.SettingsMenuViewData>,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): NavigationBarSettingsMenuViewModel

    /**
     * deepLink is a String given per league item.
     */
    fun createBetSlipMoreLeagueItemViewModel(
        league: TeamEntity.League,
        deepLink: String,
        listener: BetSlipPageListener,
        coroutineScope: CoroutineScope,
        analyticsContext: StateFlow<AnalyticsContext?>,
        logoType: LogoType
    ): BetSlipMoreLeagueItemViewModel

    /**
     * This has the same return type as the league item, but with no league, and isHighlighted is
     * fixed at creation.
     */
    fun createBetSlipSeeMoreLeagueItemViewModel(
        isHighlighted: Boolean,
        listener: BetSlipPageListener,
        coroutineScope: CoroutineScope
    ): BetSlipMoreLeagueItemViewModel

    /**
     * analyticsContext is a StateFlow here, as in the other bet slip page factories.
     */
    fun createNavigationBarSettingsPopUpViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): NavigationBarSettingsPopUpViewModel

    /**
     * The entry view model and its data view model below are built from the same view data type.
     */
    fun createBetSlipPageBetEntryViewModel(
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageBetEntryViewData
    ): BetSlipPageBetEntryViewModel

    /**
     * This returns the nested data state type of the bet entry view model.
     */
    fun createBetEntryDataViewModel(
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageBetEntryViewData
    ): BetSlipPageBetEntryViewModel.BetEntryDataViewModel

    /**
     * isExpanded is fixed at creation.
     */
    fun createBetSlipPageHeaderViewModel(
        isExpanded: Boolean,
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>,
        themeProvider: ThemeProvider
    ): BetSlipPageHeaderViewModel

    /**
     * The empty-state content takes view data for the empty bet slip.
     */
    fun createBetSlipPageEmptyContentViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipEmptyPageContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageEmptyContentViewModel

    /**
     * The value content and the value footer below take the same view data type.
     */
    fun createBetSlipPageValueContentViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipPageValueContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageValueContentViewModel

    /**
     * identifier is passed separately from the odd view data.
     */
    fun createBetSlipPageOddLabelValueViewModel(
        identifier: String,
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageOddViewData
    ): BetSlipPageOddLabelValueViewModel

    /**
     * This takes the same view data type as the value content.
     */
    fun createBetSlipPageValueFooterViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipPageValueContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageValueFooterViewModel

    /**
     * isVisible is a Flow, so the page can react to visibility changes.
     */
    fun createBetSlipPageViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>,
        themeProvider: ThemeProvider,
        isVisible: Flow<Boolean>
    ): BetSlipPageViewModel

    // endregion
    // endregion
    // endregion
}
