package com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage

import com.evtara.media.sdk.usecase.watchhub.VideoItemDataTimeMetaDataUseCase
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class VideoPlayerPageHeaderViewModelImpl(
    coroutineScope: CoroutineScope,
    videoViewDataAndAnalytics: Flow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics>,
    videoItemDataTimeMetaDataUseCase: VideoItemDataTimeMetaDataUseCase,
) : VMDViewModelImpl(coroutineScope), VideoPlayerPageHeaderViewModel {
    /**
     * Shared so the use case runs once per emission for both the text and its hidden binding.
     * WhileSubscribed stops the upstream when nothing observes it, and "" is the value until the
     * first emission arrives, which keeps the row hidden.
     */
    private val timeMetaDataState: StateFlow<String> = videoViewDataAndAnalytics
        .map { videoItemDataTimeMetaDataUseCase.getVideoTimeMetaData(it.videoViewData) }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), "")

    private val videoDataAndAnalyticsFlow: VMDFlow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics> =
        videoViewDataAndAnalytics.wrap()

    override val videoTitle: VMDTextViewModel = VMDComponents.Text.withContent(
        videoViewDataAndAnalytics.map {
            it.videoViewData.name ?: ""
        },
        coroutineScope
    ) {
        // A null name shows as "" above and is hidden here, so the header never displays an empty
        // title line.
        bindHidden(videoViewDataAndAnalytics.map { it.videoViewData.name.isNullOrEmpty() })
    }

    override val videoDescription: VMDTextViewModel = VMDComponents.Text.withContent(
        videoViewDataAndAnalytics.map {
            it.videoViewData.desc ?: ""
        },
        coroutineScope
    ) {
        // Same rule as the title: a null or empty description hides the row.
        bindHidden(videoViewDataAndAnalytics.map { it.videoViewData.desc.isNullOrEmpty() })
    }

    override val timeMetaData: VMDTextViewModel = VMDComponents.Text.withContent(
        timeMetaDataState,
        coroutineScope
    ) {
        // An empty string from the use case hides the row, so there is no separate flag for
        // missing time data.
        bindHidden(timeMetaDataState.map { it.isEmpty() })
    }

    override val videoDataAndAnalytics: VMDFlow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics> =
        videoDataAndAnalyticsFlow
}
