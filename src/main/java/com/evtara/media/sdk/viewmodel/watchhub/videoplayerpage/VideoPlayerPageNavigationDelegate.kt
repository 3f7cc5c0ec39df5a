package com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData

/**
 * Navigation calls for the video player page. Callers pass fully built navigation data and the
 * delegate only routes it.
 */
interface VideoPlayerPageNavigationDelegate : BaseVMDNavigationDelegate {
    fun navigateToVideoThumbnailList(navigationData: VideoThumbnailListNavigationData)
    fun navigateToVideoPosterList(navigationData: VideoPosterListNavigationData)
    fun navigateToMultiplex(multiplexNavigationData: MultiplexNavigationData)
    fun navigateToDeepLink(deepLink: String)
    /**
     * Receives the screen the authentication check resolved to, so the delegate decides how to
     * present the error.
     */
    fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen)
}
