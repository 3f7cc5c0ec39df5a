package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class WatchHubViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    watchHubNavigationData: WatchHubNavigationData
) : AutoPlayVMDViewModelController<WatchHubViewModel, WatchHubNavigationDelegate>(),
    WatchHubViewModelListener {

    // Whether the screen is currently shown; passed to the view model as its visibility
    private val visibilityFlow = MutableStateFlow<Boolean>(false)

    override fun handleNextPlaybackScreenAuthenticationError(
        nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen
    ) {
        // Does nothing when no navigation delegate is attached, as do the other navigation calls
        // here.
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }

    override fun onAppear() {
        super.onAppear()

        // Set after super.onAppear(), so the view model sees the screen as visible only once the
        // base class has handled appearing.
        visibilityFlow.value = true
    }

    override fun onDisappear() {
        super.onDisappear()

        // Cleared after super.onDisappear(); the view model's visibility stays false until the
        // next onAppear.
        visibilityFlow.value = false
    }

    /**
     * Builds the thumbnail list data from the league item alone.
     */
    override fun onLeagueTapped(leagueItem: WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem) {
        navigationDelegate?.apply {
            val navigationData = VideoThumbnailListNavigationData(leagueItem = leagueItem)
            navigateToVideoThumbnailList(navigationData)
        }
    }

    override fun onLiveScheduleTapped(deepLink: String) {
        navigationDelegate?.navigateToDeepLink(deepLink)
    }

    override fun onVideoPosterListTapped(widgetViewData: WatchHubWidgetViewData.PosterCarouselWidgetViewData) {
        navigationDelegate?.apply {
            // The deep link and collection fields come from the nested widget, while the title and
            // image come from the view data itself.
            val navigationData = VideoPosterListNavigationData(
                collectionTitle = widgetViewData.title,
                collectionImageUrl = widgetViewData.imageUrl,
                collectionUrl = widgetViewData.widget.url,
                collectionId = widgetViewData.widget.collectionId,
                showRecommendations = widgetViewData.widget.showRecommendations,
                videoWidgetAnalyticsData = widgetViewData.videoWidgetAnalyticsData
            )
            navigateToVideoPosterList(navigationData)
        }
    }

    override fun onVideoPosterTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        // Playback opens only through nextFlowAction, after the authentication flow for the
        // video's resource codes completes; authentication errors come back through
        // handleNextPlaybackScreenAuthenticationError.
        viewModelScope.launch {
            autoPlayActionFactory.createPlaybackResourceCodesAuthenticationFlow(
                resourceCodes = videoPlayerPageNavigationData.videoViewData.resourceCodes,
                requireAuth = videoPlayerPageNavigationData.videoViewData.isAuthenticationRequired,
                playbackAuthenticationListener = this@WatchHubViewModelController,
                coroutineScope = viewModelScope,
                onAuthenticated = {
                    openVideoPlayerPage(videoPlayerPageNavigationData)
                }
            ).launchFlow()
        }
    }

    override fun onVideoThumbnailListSecondButtonTapped(deepLink: String) {
        navigationDelegate?.navigateToDeepLink(deepLink)
    }

    override fun onVideoThumbnailListTapped(widgetViewData: WatchHubWidgetViewData.VideoThumbnailListViewData) {
        navigationDelegate?.apply {
            // The logo falls back from imageUrl to logoImageUrl, and a null collectionUrl becomes
            // an empty string.
            val navigationData = VideoThumbnailListNavigationData(
                collectionTitle = widgetViewData.title,
                collectionImageUrl = widgetViewData.imageUrl ?: widgetViewData.logoImageUrl,
                collectionUrl = widgetViewData.collectionUrl ?: "",
                collectionId = widgetViewData.collectionId,
                apiSource = widgetViewData.apiSource,
                showRecommendations = widgetViewData.showRecommendations,
                videoWidgetAnalyticsData = widgetViewData.videoWidgetAnalyticsData
            )
            navigateToVideoThumbnailList(navigationData)
        }
    }

    /**
     * Declared after the listener methods, so it runs after visibilityFlow is set; the controller
     * passes itself as listener and authentication delegate, and showRecommendations is fixed to true.
     */
    override val viewModel: WatchHubViewModel = viewModelFactory.createWatchHubViewModel(
        coroutineScope = viewModelScope,
        listener = this,
        watchHubNavigationData = watchHubNavigationData,
        themeProvider = this,
        showRecommendations = flowOf(true),
        isVisible = visibilityFlow,
    )

    /**
     * Called only as the final step of the authentication flow started in onVideoPosterTapped.
     */
    private fun openVideoPlayerPage(navigationData: DefaultVideoPlayerPageNavigationData) {
        navigationDelegate?.navigateToVideoPlayerPage(navigationData)
    }
}
