package com.evtara.media.sdk.usecase.multiplex

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.viewdata.VideoViewData

/**
 * UI data used to display the content for the player event (top-corner channel icon, collection name...).
 *
 * @param videoViewData the axis video information
 * @param title the title for the video
 * @param thumbnailUrl the thumbnail URL for the video
 * @param channelTag a localized image resource for the channel tag of the content
 * @param channelName the name of the channel associated with the content
 * @param isUserAuthorized true if the user is authorized to see the content, false otherwise
 * @param isLoading true if the content data is loading, false otherwise
 * @param accessibilityLabel the content description, used for accessibility purpose
 */
data class MultiplexContentViewData(
    val videoViewData: VideoViewData,
    val title: String,
    val thumbnailUrl: String,
    val channelTag: ZenvaZoImageResources?,
    val channelName: String?,
    val isUserAuthorized: Boolean = false,
    val isLoading: Boolean = false,
    val accessibilityLabel: String? = null
) {
    /**
     * Placeholder shown while the real content for an Axis id is still loading.
     */
    companion object {
        /**
         * Creates a [MultiplexContentViewData] with loading indicator
         *
         * @param id the axis content id
         */
        fun loadingViewData(id: Int) = MultiplexContentViewData(
            videoViewData = VideoViewData(id = AxisContentId(id), name = ""),
            title = "SportsCentre",
            thumbnailUrl = "",
            channelTag = null,
            channelName = "",
            isUserAuthorized = false,
            isLoading = true,
            accessibilityLabel = null
        )
    }
}
