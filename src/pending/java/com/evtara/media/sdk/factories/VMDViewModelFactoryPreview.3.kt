package com.evtara.media.sdk.factories

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.date.DateParserFactoryImpl
import com.evtara.media.sdk.date.TimezoneOffsetProviderImpl
import com.evtara.media.sdk.helper.analytics.AnalyticsContextFormatter
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.model.dapi.AdaptiveImage
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.preview.ThemeProviderPreview
import com.evtara.media.sdk.preview.UseCaseFactoryPreview
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.customfeed.CustomFeedArticleViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewActions
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel
import com.evtara.media.sdk.viewmodel.betslip.BetSlipListener
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModel
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModelImpl
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContentFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotButtonFactory
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotSwitchFactory
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContentFactory
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModel
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModelImpl
import com.evtara.media.sdk.viewmodel.media.PosterCarouselViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.ArticleNewsViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactory
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactoryPreview
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.recommendations.VideoRecommendationsViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeDataStateViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.util.CoroutineScopeProvider

import korlibs.time.Date
import korlibs.time.DateTimeTz

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json

/**
 * Factory that builds the real view model implementations but wires them to preview use cases and
 * fixed settings, so screens can render without live services. Every view model receives this
 * factory as its own factory, so nested view models are built from the same preview wiring.
 */
class VMDViewModelFactoryPreview(
    private val i18N: I18N
) : VMDViewModelFactory {

    private val useCaseFactory: UseCaseFactoryPreview = UseCaseFactoryPreview()
    private val identifiableListItemFactory: WatchHubIdentifiableListItemFactory = WatchHubIdentifiableListItemFactoryPreview()
    /**
     * Scope owned by this factory, backed by a supervisor job on the main dispatcher, so one
     * failing child coroutine does not cancel the others. It is used only by the methods here that
     * take no caller scope; the overrides use the scope they are given.
     */
    private val coroutineScope: CoroutineScope = CoroutineScopeProvider.provideMainWithSuperviserJob()
    private val platform: Platform = Platform.ANDROID
    /**
     * The brand is fixed, and the date parser factory below is built from it, so date parsing in
     * previews always follows this brand's rules.
     */
    private val brand: Brand = Brands.TSN
    private val json: Json = JsonParserFactory.default
    private val dateParserFactory = DateParserFactoryImpl(brand)
    /**
     * Depends on dateParserFactory, so it must stay declared after it; property initializers run
     * in declaration order and an earlier reference would see null.
     */
    private val videoViewDataMapper = VideoViewDataMapper(dateParserFactory)
    private val analyticsContextFormatter = AnalyticsContextFormatter()
    private val themeProvider = ThemeProviderPreview()
    private val topAppBarContentFactory = TopAppBarContentFactory(i18N)
    private val pilotButtonFactory = PilotButtonFactory()
    private val pilotSwitchFactory = PilotSwitchFactory()
    private val errorContentFactory = ErrorContentFactory(i18N)
    /**
     * Prepared here but not read by any method in this class.
     */
    private val accountWelcomeNavigationData = AccountWelcomeNavigationData(
        listOf("tsn")
    )

    override fun createNavigationBarSettingsPopUpViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext>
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
        LiveScheduleV2Page(7, 7, null, null, ""),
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
        analyticsContext: StateFlow<AnalyticsContext>,
        themeProvider: ThemeProvider,
        isVisible: Flow<Boolean>
    ): BetSlipPageViewModel = BetSlipPageViewModelImpl(
        useCaseFactory.betSlipContentUseCase,
        analyticsContext,
        listener,
        this,
        i18N,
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
        createToken(),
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
        useCase = useCaseFactory.analyticsUseCase,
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
        i18n = i18N,
        useCase = useCaseFactory.manageSubscriptionsUseCase,
        viewModelFactory = this,
        listener = listener,
        coroutineScope = coroutineScope
    )

    override fun createConfirmationDialogViewModel(
        navigationData: ConfirmationDialogNavigationData,
        analyticsContext: StateFlow<AnalyticsContext>,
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
     * Builds an article item from fixed view data with no listener and no content actions, so taps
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
                    null,
                    "https://images.cdn.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg"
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
        contentActions = emptyList(),
        isLoading = isLoading,
        i18n = i18N,
    )
}
