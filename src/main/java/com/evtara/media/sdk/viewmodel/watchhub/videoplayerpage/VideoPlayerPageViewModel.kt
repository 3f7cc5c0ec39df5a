package com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage

import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Pairs the page header with the watch hub that lists related content.
 */
interface VideoPlayerPageViewModel : VMDViewModel {
    val header: VideoPlayerPageHeaderViewModel
    val watchHub: WatchHubViewModel
}
