package com.evtara.media.sdk.viewmodel.watchhub

import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be absent when decoding; only collectionId and showRecommendations are
 * required.
 */
@Serializable
data class CapiCollectionVideoPlayerPageNavigationData(
    val collectionId: String,
    override val showRecommendations: Boolean,
    override val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null,
    override val videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null,
    val showMultiplexUnsupported: Boolean = false,
) : VideoPlayerPageNavigationData
