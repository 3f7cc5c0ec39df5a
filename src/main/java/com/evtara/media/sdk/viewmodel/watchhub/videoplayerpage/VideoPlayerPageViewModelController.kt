package com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.videoplayerpage.VideoPlayerPageConfiguration
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.watchhub.VideoPlayerPageNavigationDataUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.CapiCollectionVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class VideoPlayerPageViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    internal val analyticsUseCase: AnalyticsUseCase,
    videoPlayerPageNavigationDataUseCase: VideoPlayerPageNavigationDataUseCase,
    configuration: VideoPlayerPageConfiguration,
    videoPlayerPageNavigationData: VideoPlayerPageNavigationData,
    private val i18N: I18N,
) : AutoPlayVMDViewModelController<VideoPlayerPageViewModel, VideoPlayerPageNavigationDelegate>(), VideoPlayerPageViewModelListener {
    internal val navigationDataState = MutableStateFlow<VideoPlayerPageNavigationData>(videoPlayerPageNavigationData)

    /**
     * Only Default navigation data reaches the view model and analytics; while the state still
     * holds Capi data these flows emit nothing, so anything calling first() on them waits until
     * the conversion or a player update stores a Default value.
     */
    internal val navigationDataFlow = navigationDataState
        .filterIsInstance<DefaultVideoPlayerPageNavigationData>()

    private val visibilityState = MutableStateFlow(false)

    override val viewModel = viewModelFactory.createVideoPlayerPageViewModel(
        coroutineScope = viewModelScope,
        listener = this,
        videoViewDataAndAnalytics = navigationDataFlow
            .map { it.toVideoViewDataAndAnalytics() }
            .distinctUntilChanged(),
        configuration = configuration,
        themeProvider = this,
        showRecommendations = navigationDataFlow
            .map { it.showRecommendations }
            .distinctUntilChanged(),
        isVisible = visibilityState,
    )

    init {
        if (videoPlayerPageNavigationData is CapiCollectionVideoPlayerPageNavigationData) {
            viewModelScope.launch(SportsDispatchers.default) {
                // Pending states are skipped so the first settled result, loaded or failed,
                // decides between showing the video and navigating back.
                val navigationDataWrapper = videoPlayerPageNavigationDataUseCase
                    .convertToDefaultVideoPlayerPageNavigationData(videoPlayerPageNavigationData)
                    .filter { it !is DataState.Pending }
                    .first()
                val response = navigationDataWrapper.value()
                if (response != null) {
                    navigationDataState.value = response
                    // The multiplex message is only shown after a successful conversion, so it
                    // never appears on a page that is about to close.
                    if (videoPlayerPageNavigationData.showMultiplexUnsupported) {
                        showMultiplexUnsupportedMessage()
                    }
                } else {
                    // A settled state with no value counts as a failure and closes the page.
                    onCapiCollectionFetchError()
                }
            }
        }
    }

    internal fun showMultiplexUnsupportedMessage() {
        navigationDelegate?.showMessage(i18N.get(KWordTranslation.MULTIPLEX_UNSUPPORTED_MESSAGE))
    }

    private fun trackVideoViewed() {
        viewModelScope.launch(SportsDispatchers.default) {
            // combine waits until the analytics context is non-null and a Default item exists; the
            // id-based distinct means a player update that only refreshes authentication fields
            // does not record a second view.
            combine(
                analyticsContext.filterNotNull(),
                navigationDataFlow.distinctUntilChangedBy { it.videoViewData.id }
            ) { analyticsContext, navigationData ->
                analyticsContext to navigationData
            }.collectLatest { (analyticsContext, navigationData) ->
                val videoWidgetAnalyticsData = navigationData.videoWidgetAnalyticsData
                val videoAnalyticsData = navigationData.videoAnalyticsData
                // Items without both widget and video analytics data are never reported as viewed.
                if (videoWidgetAnalyticsData != null && videoAnalyticsData != null) {
                    analyticsUseCase.onVideoViewed(
                        analyticsContext = analyticsContext,
                        videoCollectionId = videoWidgetAnalyticsData.fullCollectionId,
                        mediaId = navigationData.videoViewData.mediaId.toString(),
                        contentId = navigationData.videoViewData.contentId.orEmpty(),
                        contentCategory = videoAnalyticsData.contentCategory,
                        videoCollectionTitle = videoWidgetAnalyticsData.videoCollectionTitle,
                        videoTitle = navigationData.videoViewData.name.orEmpty(),
                        tabName = videoWidgetAnalyticsData.tabName.orDefault(),
                        widgetPosition = videoWidgetAnalyticsData.widgetPosition,
                        videoPosition = videoAnalyticsData.videoPosition,
                        shelfType = videoWidgetAnalyticsData.shelfType,
                        interactionType = videoWidgetAnalyticsData.interactionType
                    )
                }
            }
        }
    }

    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) {
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }

    override fun onAppear() {
        super.onAppear()
        // Visibility goes to the view model as a state flow; a repeated true or false with no
        // change emits nothing new.
        visibilityState.value = true
    }

    override fun onAppearFirst() {
        super.onAppearFirst()
        // Tracking starts once, on the first appearance, so reappearing does not start a second
        // collector that would report the same video again.
        trackVideoViewed()
    }

    override fun onBackPressed() {
        navigationDelegate?.navigateBack()
    }

    override fun onCapiCollectionFetchError() {
        navigationDelegate?.navigateBack()
    }

    override fun onDisappear() {
        super.onDisappear()
        visibilityState.value = false
    }

    override fun onLeagueTapped(leagueItem: WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem) {
        navigationDelegate?.navigateToVideoThumbnailList(VideoThumbnailListNavigationData(leagueItem))
    }

    override fun onLiveScheduleTapped(deepLink: String) {
        navigationDelegate?.navigateToDeepLink(deepLink)
    }

    override fun onMultiplexTapped() {
        viewModelScope.launch {
            // This suspends until a Default item exists, so a tap made during the Capi conversion
            // goes through only once conversion is done.
            val navigationData = navigationDataFlow.first()
            // Items without multiplex data ignore the tap.
            navigationData.videoViewData.multiplexNavigationData?.let { multiplexNavigationData ->
                navigationDelegate?.navigateToMultiplex(multiplexNavigationData = multiplexNavigationData)
            }
        }
    }

    override fun onPlayerItemChanged(contentMetadata: VideoViewData) {
        val playerPageItemData = navigationDataState.value
        // A Capi entry is always replaced by a Default one here, carrying over recommendations and
        // analytics, so the page leaves the Capi state once the player reports an item even if the
        // init conversion has not finished.
        navigationDataState.value = when (playerPageItemData) {
            is DefaultVideoPlayerPageNavigationData -> {
                // A different id means the player moved to another video; the new metadata is kept
                // but the collection url and id stay from the current item so the recommendations
                // list still points at the same collection.
                val videoViewData = if (playerPageItemData.videoViewData.id != contentMetadata.id) {
                    contentMetadata.copy(
                        collectionUrl = playerPageItemData.videoViewData.collectionUrl,
                        collectionId = playerPageItemData.videoViewData.collectionId
                    )
                } else {
                    // Same video: only the authentication flag and resource codes are refreshed
                    // from the player, and every other field of the current item is kept.
                    playerPageItemData.videoViewData.copy(
                        isAuthenticationRequired = contentMetadata.isAuthenticationRequired,
                        resourceCodes = contentMetadata.resourceCodes,
                    )
                }
                playerPageItemData.copy(videoViewData = videoViewData)
            }
            is CapiCollectionVideoPlayerPageNavigationData -> {
                DefaultVideoPlayerPageNavigationData(
                    videoViewData = contentMetadata,
                    showRecommendations = playerPageItemData.showRecommendations,
                    videoWidgetAnalyticsData = playerPageItemData.videoWidgetAnalyticsData,
                    videoAnalyticsData = playerPageItemData.videoAnalyticsData,
                )
            }
        }
    }

    override fun onVideoPosterListTapped(widgetViewData: WatchHubWidgetViewData.PosterCarouselWidgetViewData) {
        navigationDelegate?.navigateToVideoPosterList(
            VideoPosterListNavigationData(
                collectionTitle = widgetViewData.title,
                collectionImageUrl = widgetViewData.imageUrl,
                collectionUrl = widgetViewData.widget.url,
                collectionId = widgetViewData.widget.collectionId,
                showRecommendations = widgetViewData.widget.showRecommendations,
                videoWidgetAnalyticsData = widgetViewData.videoWidgetAnalyticsData
            )
        )
    }

    override fun onVideoPosterTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        viewModelScope.launch {
            // The tapped item is only stored on failure; the success path is handled by the
            // authentication flow and its listener, this controller.
            autoPlayActionFactory.createPlaybackResourceCodesAuthenticationFlow(
                resourceCodes = videoPlayerPageNavigationData.videoViewData.resourceCodes,
                requireAuth = videoPlayerPageNavigationData.videoViewData.isAuthenticationRequired,
                playbackAuthenticationListener = this@VideoPlayerPageViewModelController,
                coroutineScope = viewModelScope,
                onAuthenticated = {
                    navigationDataState.value = videoPlayerPageNavigationData
                },
            ).launchFlow()
        }
    }

    override fun onVideoThumbnailListSecondButtonTapped(deepLink: String) {
        navigationDelegate?.navigateToDeepLink(deepLink)
    }

    override fun onVideoThumbnailListTapped(widgetViewData: WatchHubWidgetViewData.VideoThumbnailListViewData) {
        viewModelScope.launch {
            // Recommendation widgets take their url, collection id and source from the video that
            // is playing right now, not from the widget, and that video is also passed as the
            // recommendation seed.
            val navigationData = if (widgetViewData is WatchHubWidgetViewData.VideoRecommendationsWidgetViewData) {
                val videoViewData = navigationDataFlow.first().videoViewData
                VideoThumbnailListNavigationData(
                    collectionTitle = widgetViewData.title,
                    collectionImageUrl = widgetViewData.imageUrl,
                    collectionUrl = videoViewData.collectionUrl.orEmpty(),
                    collectionId = videoViewData.collectionId,
                    apiSource = videoViewData.source,
                    showRecommendations = widgetViewData.showRecommendations,
                    videoWidgetAnalyticsData = widgetViewData.videoWidgetAnalyticsData,
                    recommendationNavigationData = VideoThumbnailListNavigationData.RecommendationNavigationData(
                        videoViewData = videoViewData,
                        limit = widgetViewData.limit,
                        url = widgetViewData.collectionUrl
                    )
                )
            } else {
                VideoThumbnailListNavigationData(
                    collectionTitle = widgetViewData.title,
                    collectionImageUrl = widgetViewData.imageUrl,
                    collectionUrl = widgetViewData.collectionUrl.orEmpty(),
                    collectionId = widgetViewData.collectionId,
                    apiSource = widgetViewData.apiSource,
                    showRecommendations = widgetViewData.showRecommendations,
                    videoWidgetAnalyticsData = widgetViewData.videoWidgetAnalyticsData
                )
            }
            navigationDelegate?.navigateToVideoThumbnailList(navigationData)
        }
    }

    /**
     * This replaces the current item with no check, so any Capi conversion still in progress can
     * overwrite it when it finishes.
     */
    fun updateVideoItemData(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        navigationDataState.value = videoPlayerPageNavigationData
    }
}
