package com.evtara.media.sdk.viewmodel.watchhub.videolist.poster

import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData

import kotlinx.serialization.Serializable

/**
 * Serializable so it can travel as navigation data; only the collection title and image may be
 * absent.
 */
@Serializable
data class VideoPosterListNavigationData(
    val collectionTitle: String? = null,
    val collectionImageUrl: String?= null,
    val collectionUrl: String,
    val collectionId: String,
    val showRecommendations: Boolean,
    val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData
)
