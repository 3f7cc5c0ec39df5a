package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import kotlinx.serialization.Serializable

/**
 * Serializable, so VideoViewData and both analytics types must be serializable too.
 */
@Serializable
data class DefaultVideoPlayerPageNavigationData(
    val videoViewData: VideoViewData,
    override val showRecommendations: Boolean,
    override val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null,
    override val videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null,
) : VideoPlayerPageNavigationData {
    /**
     * Copies the video and both analytics fields unchanged; showRecommendations is not carried
     * over.
     */
    fun toVideoViewDataAndAnalytics(): VideoPlayerPageNavigationData.VideoViewDataAndAnalytics =
        VideoPlayerPageNavigationData.VideoViewDataAndAnalytics(
            videoViewData = videoViewData,
            videoAnalyticsData = videoAnalyticsData,
            videoWidgetAnalyticsData = videoWidgetAnalyticsData
        )
}
