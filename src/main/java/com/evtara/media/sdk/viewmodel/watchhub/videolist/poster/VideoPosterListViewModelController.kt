package com.evtara.media.sdk.viewmodel.watchhub.videolist.poster

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener

import kotlinx.coroutines.launch

class VideoPosterListViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val analyticsUseCase: AnalyticsUseCase,
    private val navigationData: VideoPosterListNavigationData,
) : AutoPlayVMDViewModelController<VideoPosterListViewModel, VideoListNavigationDelegate>(), VideoListViewModelListener {

    /**
     * This controller is passed as the listener, so list events such as item taps reach
     * onItemTapped.
     */
    override val viewModel: VideoPosterListViewModel = viewModelFactory.createVideoPosterList(viewModelScope, navigationData, this)

    /**
     * With no navigation delegate attached, the error is dropped.
     */
    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) {
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }

    /**
     * Reports the opened collection only on first appearance and only when an analytics context
     * exists; a missing title is sent as an empty string.
     */
    override fun onAppearFirst() {
        currentAnalyticsContext?.let {
            analyticsUseCase.onVideoCollectionOpened(
                it,
                navigationData.videoWidgetAnalyticsData.widgetPosition,
                navigationData.collectionTitle ?: "",
                navigationData.videoWidgetAnalyticsData.fullCollectionId
            )
        }
    }

    override fun onBackPressed() {
        navigationDelegate?.navigateBack()
    }

    override fun onItemTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        // Opening the player goes through the authentication flow for the item's resource codes.
        // Navigation is passed to that flow as its final callback instead of being called
        // directly.
        viewModelScope.launch {
            autoPlayActionFactory.createPlaybackResourceCodesAuthenticationFlow(
                videoPlayerPageNavigationData.videoViewData.resourceCodes,
                videoPlayerPageNavigationData.videoViewData.isAuthenticationRequired,
                this@VideoPosterListViewModelController,
                viewModelScope
            ) { navigationDelegate?.navigateToVideoPlayerPage(videoPlayerPageNavigationData) }.launchFlow()
        }
    }
}
