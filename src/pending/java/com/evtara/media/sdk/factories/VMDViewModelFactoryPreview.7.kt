package com.evtara.media.sdk.factories

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.model.configuration.navigation.page.TradeTrackerPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.videoplayerpage.VideoPlayerPageConfiguration
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.preview.UseCaseFactoryPreview
import com.evtara.media.sdk.usecase.betting.NavigationBarSettingsPopUpViewData
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.evtara.media.sdk.usecase.viewdata.TutorialViewData
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsMenuViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.SettingsMenuViewModelImpl
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContentFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotButtonFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotSwitchFactory
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContentFactory
import com.evtara.media.sdk.viewmodel.media.VideoThumbnailCarouselItemViewModelImpl
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModel
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModelImpl
import com.evtara.media.sdk.viewmodel.search.SearchNavigationData
import com.evtara.media.sdk.viewmodel.search.SearchViewModel
import com.evtara.media.sdk.viewmodel.search.SearchViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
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
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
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
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds view models for previews, wiring each implementation to use cases taken from
 * UseCaseFactoryPreview instead of live ones. Holds no state of its own: every call returns a new
 * instance, so two calls with the same arguments never share a view model.
 */
class VMDViewModelFactoryPreview(
    private val i18n: I18N,
    private val useCaseFactory: UseCaseFactoryPreview,
    private val brand: Brand,
    private val topAppBarContentFactory: TopAppBarContentFactory,
    private val pilotButtonFactory: PilotButtonFactory,
    private val pilotSwitchFactory: PilotSwitchFactory,
    private val errorContentFactory: ErrorContentFactory,
) : VMDViewModelFactory {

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

    override fun createSettingsMenuViewModel(coroutineScope: CoroutineScope, navigationBarSettingsPopUpListener: NavigationBarSettingsPopUpListener, pageListener: BetSlipPageListener, viewData: Flow<NavigationBarSettingsPopUpViewData.SettingsMenuViewData>, analyticsContext: StateFlow<AnalyticsContext>): NavigationBarSettingsMenuViewModel =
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
        i18n = i18n,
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
            id = "tutorial-page-$pageIndex",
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

}
