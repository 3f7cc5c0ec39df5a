package com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener

import kotlinx.coroutines.launch

class VideoThumbnailListViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val analyticsUseCase: AnalyticsUseCase,
    private val navigationData: VideoThumbnailListNavigationData
) : AutoPlayVMDViewModelController<VideoThumbnailListViewModel, VideoListNavigationDelegate>(), VideoListViewModelListener {

    /**
     * The factory receives this controller twice, once for each role it plays. The view model
     * therefore holds a reference back to the controller, so the controller must be fully
     * constructed before this property is initialized.
     */
    override val viewModel = viewModelFactory.createVideoThumbnailList(viewModelScope, navigationData, this, this)

    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) {
        // When no navigation delegate is attached, the error is dropped silently.
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }

    override fun onAppearFirst() {
        // The collection-opened event is only sent when an analytics context exists. A missing
        // collection title is reported as an empty string rather than skipped.
        currentAnalyticsContext?.let {
            analyticsUseCase.onVideoCollectionOpened(
                analyticsContext = it,
                widgetPosition = navigationData.videoWidgetAnalyticsData.widgetPosition,
                collectionTitle = navigationData.collectionTitle ?: "",
                collectionId = navigationData.videoWidgetAnalyticsData.fullCollectionId,
            )
        }
    }

    override fun onBackPressed() {
        navigationDelegate?.navigateBack()
    }

    override fun onItemTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        // Authentication can suspend, so it runs in viewModelScope. Navigation happens only in the
        // success action, so a failed check never opens the player.
        viewModelScope.launch {
            // Navigate to the player only after the resource codes pass authentication
            autoPlayActionFactory.createPlaybackResourceCodesAuthenticationFlow(
                resourceCodes = videoPlayerPageNavigationData.videoViewData.resourceCodes,
                requireAuth = videoPlayerPageNavigationData.videoViewData.isAuthenticationRequired,
                playbackAuthenticationListener = this@VideoThumbnailListViewModelController,
                coroutineScope = viewModelScope,
                onAuthenticated = { navigationDelegate?.navigateToVideoPlayerPage(videoPlayerPageNavigationData) }
            ).launchFlow()
        }
    }
}
