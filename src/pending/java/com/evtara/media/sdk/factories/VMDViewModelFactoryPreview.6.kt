package com.evtara.media.sdk.factories

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.declarativeviewmodel.components.SportsPickerItemData
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import com.evtara.media.sdk.extensions.GO_BACK_BUTTON_ACCESSIBILITY
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.preview.UseCaseFactoryPreview
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.impl.PrivacyNoticeSectionViewData
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentViewData
import com.evtara.media.sdk.usecase.multiplex.MultiplexPlayerItemViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModelImpl
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContent
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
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
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Preview implementation of [VMDViewModelFactory] that builds view models backed by preview data.
 */
class VMDViewModelFactoryPreview(
    private val platform: Platform,
    private val videoViewDataMapper: VideoViewDataMapper,
) : VMDViewModelFactory {
    /**
     * One main-thread scope is shared by all preview view models built here without a caller
     * scope. They all run on the main dispatcher and live as long as this factory does.
     */
    private val coroutineScope = MainScope()

    /**
     * This field always holds the default preview translations. Overrides that receive their own
     * I18N, such as createIAPPlanDetailsViewModel, use the one passed in; every other builder
     * reads strings from here.
     */
    private val i18n: I18N = I18NPreviewResolver.defaultI18N

    /**
     * The use case factory is built once from the same platform, so multiplex and privacy notice
     * view models from this factory share one set of preview use cases. Both multiplex builders
     * get the same drawer use case instance.
     */
    private val useCaseFactory: UseCaseFactoryPreview = UseCaseFactoryPreview(platform)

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
            isHidden = flowOf(false),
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
            i18n = i18n,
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
            i18n = i18n,
            viewData = ManageIAPPlansViewData.previewViewData(manageSectionExpandedInitValue),
            listener = ManageSubscriptionsNavigationListenerPreview(),
            iapPlanDetailsViewModelFactory = this,
            coroutineScope = coroutineScope,
        )

    override fun createMediaCarouselItemViewModel(
        posterItemViewData: PosterItemViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        coroutineScope: CoroutineScope,
        onPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
    ): WatchHubWidgetViewModel.PosterItemViewModel =
        PosterItemViewModelImpl(
            posterItemViewData = posterItemViewData,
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
            i18n = i18n,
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
            viewData = viewData,
            selectedContentIds = selectedContentIds,
            coroutineScope = coroutineScope,
            onChannelClicked = onChannelClicked,
        )

    override fun createMultiplexDrawerErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: () -> Unit,
    ): MultiplexDrawerViewModel.ErrorStateViewModel =
        MultiplexDrawerErrorViewModelImpl(
            retryAction = retryButtonAction,
            i18n = i18n,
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
            selected = selected,
            i18n = i18n,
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
            i18n = i18n,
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
            multiplexDrawerUseCase = useCaseFactory.multiplexDrawerUseCase,
            dataState = dataState,
            selectedContentIds = selectedContentIds,
            coroutineScope = coroutineScope,
            i18n = i18n,
            isDrawerPresented = isDrawerPresented,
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
            selectedContentIds = selectedContentIds,
            multiplexContentUseCase = useCaseFactory.multiplexContentUseCase,
            multiplexDrawerUseCase = useCaseFactory.multiplexDrawerUseCase,
            i18n = i18n,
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
            i18n = i18n,
            viewModelFactory = this,
            privacyNoticeUseCase = useCaseFactory.privacyNoticeUseCase,
            navigationListener = navigationListener,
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
            viewData = viewData,
            navigationListener = navigationListener,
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
                    articleIdentifier = strand.toString(),
                    title = "Item #$strand",
                    date = "One hour ago",
                    imageViewData =
                        PilotRemoteImage(
                            imageUrl = "https://placehold.co/600x400",
                            null,
                        ),
                    action = {},
                )
            }

        // All results go into one section with the fixed identifier "0", so the screen always
        // shows a single "Search Results" group.
        val sections =
            listOf(
                SearchSectionContent(
                    identifier = "0",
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
            errorContent =
                ErrorContent(
                    title = i18n.get(KWordTranslation.ERROR_GENERIC_TITLE),
                    message = i18n.get(KWordTranslation.ERROR_GENERIC_MESSAGE_SHORT),
                    errorIcon = ZenvaZoImageResources.ERROR_ICON,
                    retryButton =
                        PilotButton(
                            textStateFlow = MutableStateFlow(i18n.get(KWordTranslation.RETRY_BUTTON)),
                            normalAction = {},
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
                    articleIdentifier = strand.toString(),
                    title = "Item #$strand",
                    date = "One hour ago",
                    imageViewData =
                        PilotRemoteImage(
                            imageUrl = "https://placehold.co/600x400",
                            null,
                        ),
                    action = {},
                )
            }

        val sections =
            listOf(
                SearchSectionContent(
                    identifier = "0",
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
            mainIcon = ZenvaZoImageResources.SEARCH_NO_RESULTS_ICON,
        )
}
