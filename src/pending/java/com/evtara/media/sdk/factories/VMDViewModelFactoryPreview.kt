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

/**
 * Preview implementation of VMDViewModelFactory: every dependency is built locally from fixed
 * preview values, so no network, persisted state or app configuration is needed to render a view
 * model.
 */
class VMDViewModelFactoryPreview : VMDViewModelFactory {

    companion object

    /**
     * Decoding ignores unknown keys, so a sample JSON payload read by the preview use cases still
     * parses when it carries fields the models don't declare.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }
    private val i18n: I18N = KWord()
    private val dateParserFactory = DateParserFactoryImpl()
    private val analyticsContextFormatter: AnalyticsContextFormatter = AnalyticsContextFormatter()
    private val videoViewDataMapper = VideoViewDataMapper(dateParserFactory, analyticsContextFormatter)
    /**
     * Empty app and UM versions, empty strings and a fixed Android/CA zone give the use cases a
     * complete Platform without reading the device.
     */
    private val platform: Platform = Platform(AppVersion.empty(), UmVersion.empty(), "", "", isAndroid = true, Zone.CA)
    private val brand = Brand.MTV
    private val themeProvider = ThemeProviderPreview()
    private val topAppBarContentFactory = TopAppBarContentFactory(i18n, themeProvider)
    private val pilotButtonFactory = PilotButtonFactory(i18n, themeProvider)
    private val pilotSwitchFactory = PilotSwitchFactory()
    private val errorContentFactory = ErrorContentFactory(themeProvider, i18n)
    /**
     * All preview view models share this scope on the main dispatcher and it is never cancelled,
     * so their work lives as long as this factory instance.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Use cases come from a preview factory that gets the same json, mapper, platform, brand and
     * i18n as the view models, so both sides render with the same settings.
     */
    private val useCaseFactory = UseCaseFactoryPreview(json, videoViewDataMapper, platform, brand, i18n)

    /**
     * Built once and handed to every thumbnail carousel made below, so those carousels share one
     * item factory and the shared coroutine scope.
     */
    private val identifiableListItemFactory = WatchHubIdentifiableListItemFactory(useCaseFactory.accountAccessUseCase,
        useCaseFactory.errorMessageUseCase,
        useCaseFactory.favoriteButtonUseCase,
        useCaseFactory.newsResourceProvider,
        useCaseFactory.videoProgressTrackingUseCase,
        brand,
        i18n,
        coroutineScope)
    private val accountWelcomeNavigationData =
        AccountWelcomeNavigationData(AccountWelcomePreviewUrlConfiguration(), AccountWelcomeViewActions())

    /**
     * Welcome data is requested with an empty list and onboarding off; only isLoading changes
     * between the two states a preview can show.
     */
    fun createAccountWelcomeDataStateViewModel(isLoading: Boolean): AccountWelcomePageViewModel.DataStateViewModel =
        createAccountWelcomeDataStateViewModel(coroutineScope,
                AccountWelcomeViewModelListenerPreview(),
                useCaseFactory.accountWelcomeUseCase.getWelcomeScreenData(emptyList(), showOnboarding = false),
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
     * The MutableStateFlow starts at null and horizontal layout is always on, so the page renders
     * in that one layout.
     */
    fun createBetSlipPageViewModel(): BetSlipPageViewModel =
        createBetSlipPageViewModel(coroutineScope,
            BetSlipPageListenerPreview(),
            MutableStateFlow(null),
            themeProvider,
            isHorizontalLayout = flowOf(true))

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
                imageUrl = "https://images.example/image_asset/2015_7_2_d7cdb380-0306-0133-29fe-34b52f6f1279_jpg_2000x3000.jpg",
                isTitleReversed = true,
                videoViewData = VideoViewData(AxisContentId(it)),
                isCarouselItem = true,
                analyticsData =  VideoPlayerPageNavigationData.VideoAnalyticsData(-1, "")
            )
        },
        backgroundColorResources = ZenvaZoColorResource.PRIMARY_BACKGROUND,
        action = PosterCarouselWidget("", ""),
        analyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW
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
        analyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
        "Originals",
        null,
        null,
        null,
        null,
        ApiSource.CAPI,
        false,
        6
    ),{ onRecommendationsAction(it) }, { onPlayerPageSelected(it) }, coroutineScope)

}
