package com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail

import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import kotlinx.serialization.Serializable

/**
 * Serializable so it can travel as navigation arguments. Every nested type, including ApiSource
 * and the analytics data, must stay serializable too.
 */
@Serializable
data class VideoThumbnailListNavigationData(
    val collectionTitle: String? = null,
    val collectionImageUrl: String? = null,
    val collectionUrl: String,
    val collectionId: String?,
    val apiSource: ApiSource,
    val showRecommendations: Boolean,
    val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
    val recommendationNavigationData: RecommendationNavigationData? = null
) {
    /**
     * Limit and url may be null, so readers must handle their absence.
     */
    @Serializable
    data class RecommendationNavigationData(
        val videoViewData: VideoViewData,
        val limit: Int?,
        val url: String?
    )

    /**
     * Builds the list from a league icon item. The title falls back to its name, and
     * recommendationNavigationData keeps its null default, so no recommendation block is passed.
     */
    constructor(leagueItem: WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem) : this(
        collectionTitle = leagueItem.name,
        collectionImageUrl = leagueItem.imageUrl,
        collectionUrl = leagueItem.videoCollectionUrl,
        collectionId = leagueItem.videoCollectionId,
        apiSource = leagueItem.apiSource,
        showRecommendations = leagueItem.showRecommendations,
        videoWidgetAnalyticsData = leagueItem.videoWidgetAnalyticsData
    )
}
