package com.evtara.media.sdk.viewmodel.player.videoplayer

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController

/**
 * Every subclass passes the same fixed values to the base constructor: "watch", an empty String
 * array and false.
 */
abstract class VideoPlayerViewModelController (
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase,
) : AutoPlayViewModelController<VideoPlayerNavigationDelegate, VideoPlayerViewModel>(
    playbackAuthenticationUseCase,
    analyticsUseCase,
    "watch",
    emptyArray<String>(),
    false,
) {
    abstract fun onMultiplexTapped()
}
