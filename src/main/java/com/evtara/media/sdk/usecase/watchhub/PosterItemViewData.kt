package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData.VideoAnalyticsData
import kotlinx.serialization.Serializable

@Serializable
data class PosterItemViewData(
    val posterUrl: String,
    val isTsnPlus: Boolean,
    val videoViewData: VideoViewData,
    val showRecommendations: Boolean,
    val videoAnalyticsData: VideoAnalyticsData,
    val accessibilityLabel: String? = null,
) {
    companion object {
        /**
         * This single placeholder always uses the fixed content id 11, so repeated copies share
         * one id.
         */
        val LOADING_VIEW_DATA =
            PosterItemViewData(
                posterUrl = "",
                isTsnPlus = false,
                videoViewData =
                    VideoViewData(
                        id = AxisContentId(11),
                        name = "Lorem ipsum lorem ipsum lorem ipsum lorem ipsum",
                    ),
                showRecommendations = true,
                videoAnalyticsData = VideoAnalyticsData(-1, ""),
            )

        /**
         * This builds four placeholders with content ids 0 through 3, so their ids differ from
         * each other.
         */
        val LOADING_VIEW_DATA_LIST = List(4) { createLoadingViewData(it) }

        // Placeholder item shown while the poster list loads, keyed by position
        private fun createLoadingViewData(id: Int) =
            PosterItemViewData(
                posterUrl = "",
                isTsnPlus = false,
                videoViewData =
                    VideoViewData(
                        id = AxisContentId(id),
                        name = "Lorem ipsum lorem ipsum lorem ipsum lorem ipsum",
                    ),
                showRecommendations = true,
                videoAnalyticsData = VideoAnalyticsData(-1, ""),
            )
    }
}
