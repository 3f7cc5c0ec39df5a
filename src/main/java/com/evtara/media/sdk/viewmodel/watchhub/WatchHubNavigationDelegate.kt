package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

interface WatchHubNavigationDelegate : VMDNavigationDelegate {
    fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen)
    fun navigateToDeepLink(deepLink: String)
    /**
     * Takes the full page data, including showRecommendations.
     */
    fun navigateToVideoPlayerPage(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData)
    /**
     * Has no showRecommendations parameter; both analytics arguments default to null, so a caller
     * may pass only the video.
     */
    fun navigateToVideo(
        videoViewData: VideoViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null
    )

    fun navigateToVideoPosterList(navigationData: VideoPosterListNavigationData)
    fun navigateToVideoThumbnailList(navigationData: VideoThumbnailListNavigationData)
}
