package com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.videoplayerpage.VideoPlayerPageConfiguration
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Both children share this scope, so their work stops when this view model's scope is cancelled.
 */
internal class VideoPlayerPageViewModelImpl(
    coroutineScope: CoroutineScope,
    themeProvider: ThemeProvider,
    videoViewDataAndAnalytics: Flow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics>,
    viewModelFactory: VMDViewModelFactory,
    configuration: VideoPlayerPageConfiguration,
    listener: VideoPlayerPageViewModelListener,
    showRecommendations: Flow<Boolean>,
    isVisible: Flow<Boolean>,
) : VMDViewModelImpl(coroutineScope), VideoPlayerPageViewModel {
    override val header: VideoPlayerPageHeaderViewModel =
        viewModelFactory.createVideoPlayerPageHeaderViewModel(
            coroutineScope = coroutineScope,
            videoViewDataAndAnalytics = videoViewDataAndAnalytics,
        )

    /**
     * The watch hub sees only the video data part of each emission, so analytics changes reach it
     * only as repeated content values.
     */
    override val watchHub: WatchHubViewModel =
        viewModelFactory.createWatchHubViewModel(
            coroutineScope = coroutineScope,
            themeProvider = themeProvider,
            watchHubNavigationData = configuration.toWatchHubNavigationData(),
            listener = listener,
            videoViewData = videoViewDataAndAnalytics.map { it.videoViewData },
            showRecommendations = showRecommendations,
            isVisible = isVisible,
        )
}
