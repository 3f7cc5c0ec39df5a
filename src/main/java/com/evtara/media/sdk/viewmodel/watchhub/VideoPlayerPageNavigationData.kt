package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.usecase.analytics.receiver.AnalyticsReceiver
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import kotlinx.serialization.Serializable

/**
 * Navigation data passed when opening the video player page.
 */
@Serializable
sealed interface VideoPlayerPageNavigationData {
    /**
     * Analytics related fields for the video.
     * **Nullable**.
     */
    val videoAnalyticsData: VideoAnalyticsData?

    /**
     * Analytics related fields for the rail that the video was opened from.
     * **Nullable**.
     */
    val videoWidgetAnalyticsData: VideoWidgetAnalyticsData?

    val showRecommendations: Boolean

    /**
     * videoPosition is the position of the video, used for analytical purposes.
     */
    @Serializable
    data class VideoAnalyticsData(
        val videoPosition: Int,
        val contentCategory: String,
        val name: String? = null,
        val mediaId: Int? = null,
        val contentId: String? = null
    ) {
        companion object {
            /**
             * Preview placeholder built with videoPosition -1 and an empty contentCategory,
             * leaving name, mediaId and contentId null.
             */
            val PREVIEW = VideoAnalyticsData(-1, "")
        }
    }

    /**
     * videoCollectionTitle is the title of the collection that holds the video.
     * Used for tracking
     */
    @Serializable
    data class VideoWidgetAnalyticsData(
        val videoCollectionTitle: String? = null,
        val tabName: String? = null,
        val widgetPosition: Int? = null,
        val shelfType: AnalyticsReceiver.ShelfType? = null,
        val interactionType: AnalyticsReceiver.InteractionType = AnalyticsReceiver.InteractionType.PAGE_SCREEN,
        private val url: String? = null,
        private val collectionId: String? = null,
        val papiId: String? = null
    ) {
        // The url with its "{collectionId}" placeholder filled in, or empty when there is no url
        val fullCollectionId: String = url?.replace("{collectionId}", collectionId ?: "") ?: ""

        /**
         * UNKNOWN_WIDGET_POSITION is -1 so it can never clash with a real position, which starts
         * at 0; PREVIEW, by contrast, uses position 0.
         */
        companion object {
            const val UNKNOWN_WIDGET_POSITION = -1
            /**
             * Preview placeholder filled positionally. Because url and collectionId are both
             * empty, fullCollectionId is an empty string, and papiId keeps its null default.
             */
            val PREVIEW = VideoWidgetAnalyticsData(
                "",
                "",
                0,
                AnalyticsReceiver.ShelfType.ROTATOR,
                AnalyticsReceiver.InteractionType.PLAYTHROUGH,
                "",
                ""
            )
        }
    }

    /**
     * Bundles a video with its optional analytics so they travel together. It does not implement
     * VideoPlayerPageNavigationData, so it has no showRecommendations flag.
     */
    @Serializable
    data class VideoViewDataAndAnalytics(
        val videoViewData: VideoViewData,
        val videoAnalyticsData: VideoAnalyticsData?,
        val videoWidgetAnalyticsData: VideoWidgetAnalyticsData?
    )
}
