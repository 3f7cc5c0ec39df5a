package com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage

import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface VideoPlayerPageHeaderViewModel : VMDViewModel {
    val videoTitle: VMDTextViewModel
    val videoDescription: VMDTextViewModel
    val timeMetaData: VMDTextViewModel
    /**
     * Nullable, so collectors must handle the case where no video data has been emitted yet.
     */
    val videoDataAndAnalytics: VMDFlow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics?>
}
