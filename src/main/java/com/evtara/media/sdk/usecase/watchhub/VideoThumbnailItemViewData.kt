package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import kotlinx.serialization.Serializable

/**
 * Serializable, so every nested type, including VideoViewData and VideoAnalyticsData, has to be
 * serializable as well.
 */
@Serializable
data class VideoThumbnailItemViewData(
    val headerImageUrl: String,
    val headerTitle: String,
    val title: String,
    val thumbnailUrl: String,
    val isLive: Boolean,
    val videoDuration: String,
    val information: String,
    val videoViewData: VideoViewData,
    val showRecommendations: Boolean,
    val videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData,
    val channelTagImage: ZenvaZoImageResources? = null,
    val isUserAuthorized: Boolean = false,
    val isLoading: Boolean = false,
    val accessibilityText: String? = null
) {
    companion object {
        /**
         * A single placeholder with contentId 11, which is outside the 0 to 3 range that the list
         * uses.
         */
        val LOADING_VIEW_DATA = createLoadingViewData(id = 11)

        /**
         * Four placeholder rows with contentIds 0 to 3, so each one gets a distinct contentId and
         * stays a distinct element when the list is rendered.
         */
        val LOADING_VIEW_DATA_LIST = (0 until 4).map { createLoadingViewData(it) }

        // Placeholder item shown while the real content is loading.
        private fun createLoadingViewData(id: Int): VideoThumbnailItemViewData {
            // The filler category text gives the placeholder a realistic size while isLoading is
            // true.
            val videoViewData = VideoViewData(id = AxisContentId(id), contentCategory = "Lorem ipsum lorem ipsum lorem ipsum lorem ipsum")
            // watchIntentEntity -1 and an empty collectionName mark this analytics data as not
            // belonging to any real item.
            val videoAnalyticsData = VideoPlayerPageNavigationData.VideoAnalyticsData(
                videoPosition = -1,
                contentCategory = ""
            )

            return VideoThumbnailItemViewData(
                headerImageUrl = "",
                headerTitle = "Lorem ipsum",
                title = "Lorem ipsum Title",
                thumbnailUrl = "",
                isLive = false,
                videoDuration = "duration",
                information = "6h ago",
                videoViewData = videoViewData,
                showRecommendations = true,
                videoAnalyticsData = videoAnalyticsData,
                channelTagImage = ZenvaZoImageResources.TSN_3_CHANNEL_LOGO,
                isUserAuthorized = false,
                isLoading = true
            )
        }
    }
}
