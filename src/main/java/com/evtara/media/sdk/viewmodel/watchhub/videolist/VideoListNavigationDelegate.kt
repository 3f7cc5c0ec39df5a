package com.evtara.media.sdk.viewmodel.watchhub.videolist

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData

/**
 * Navigation actions for the video list: opening the player page and routing a playback
 * authentication result to the next screen.
 */
interface VideoListNavigationDelegate: BaseVMDNavigationDelegate {
    fun navigateToVideoPlayerPage(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData)
    fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen)
}
