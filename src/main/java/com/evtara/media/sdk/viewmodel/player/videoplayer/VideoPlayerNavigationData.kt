package com.evtara.media.sdk.viewmodel.player.videoplayer

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData

import kotlinx.serialization.Serializable

/**
 * Only axisContentId is required; the other fields default to null and may be left out when
 * decoding.
 */
@Serializable
data class VideoPlayerNavigationData(
    val axisContentId: AxisContentId,
    val multiplexNavigationData: MultiplexNavigationData? = null,
    val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null,
    val videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null,
)
