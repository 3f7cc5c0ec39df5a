package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.PosterCarouselWidget
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoThumbnailCarouselWidget
import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData

/**
 * View data for [WatchHubWidget].
 *
 * @property[index] Index of widget in navigation menu
 * @property[id] Identifier for widget that is unique for current index in list, as well as for current data
 * @property[updatePosition] Function that allows provide new index for widget and return new instance of [WatchHubWidgetViewData]
 */
sealed interface WatchHubWidgetViewData {
    val index: Int
    val id: String
    fun updatePosition(newIndex: Int): WatchHubWidgetViewData

    /**
     * index defaults to -1 until updatePosition places the widget in the list.
     */
    data class ShowcaseCarouselWidgetViewData(
        override val id: String,
        val title: String,
        val imageUrl: String? = null,
        val items: List<VideoThumbnailItemViewData>,
        val collectionUrl: String,
        val collectionId: String?,
        val apiSource: ApiSource,
        val showRecommendations: Boolean,
        val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        val isLoading: Boolean = false,
        override val index: Int = -1
    ) : WatchHubWidgetViewData {
        /**
         * Each type uses its own prefix, so widgets of different types at the same index still get
         * different ids, for example "ShowcaseCarousel-2" and "VideoThumbnail-2".
         */
        companion object : WidgetIdGenerator {
            override fun createId(index: Int) = "ShowcaseCarousel-$index"
        }

        /**
         * Carries over id, items, title, image, collection and loading state, but always resets
         * analytics data to PREVIEW and size to REGULAR, drops logoImageUrl, and leaves
         * background, button and style fields at their defaults.
         */
        fun toVideoThumbnailCarouselWidgetViewData(): VideoThumbnailCarouselWidgetViewData =
            VideoThumbnailCarouselWidgetViewData(
                id = id,
                items = items,
                title = title,
                imageUrl = imageUrl,
                logoImageUrl = null,
                collectionUrl = collectionUrl,
                collectionId = collectionId,
                apiSource = apiSource,
                showRecommendations = showRecommendations,
                videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
                size = VideoThumbnailCarouselWidget.Size.REGULAR,
                isLoading = isLoading
            )

        /**
         * Id, analytics index and index are all rebuilt from newIndex, so for newIndex 3 the id
         * becomes "ShowcaseCarousel-3" and videoWidgetAnalyticsData.index becomes 3.
         */
        override fun updatePosition(newIndex: Int): WatchHubWidgetViewData = copy(
            id = createId(newIndex),
            videoWidgetAnalyticsData = videoWidgetAnalyticsData.copy(widgetPosition = newIndex),
            index = newIndex
        )
    }

    /**
     * Shared by the thumbnail carousel and the recommendations widget, so either can be passed
     * where only the list fields are read.
     */
    interface VideoThumbnailListViewData {
        val title: String?
        val imageUrl: String?
        val logoImageUrl: String?
        val collectionUrl: String?
        val collectionId: String?
        val items: List<VideoThumbnailItemViewData>
        val apiSource: ApiSource
        val showRecommendations: Boolean
        val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData
    }

    data class VideoThumbnailCarouselWidgetViewData(
        override val id: String,
        override val items: List<VideoThumbnailItemViewData>,
        override val title: String?,
        override val imageUrl: String?,
        override val logoImageUrl: String?,
        override val collectionUrl: String?,
        override val collectionId: String?,
        override val apiSource: ApiSource,
        override val showRecommendations: Boolean,
        override val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        val size: VideoThumbnailCarouselWidget.Size,
        val backgroundImageUrl: String? = null,
        val backgroundColor: ZenvaZoColorResource = ZenvaZoColorResource.NONE,
        val buttonText: String? = null,
        val secondButtonDeepLink: String? = null,
        val style: VideoThumbnailCarouselWidget.Style? = VideoThumbnailCarouselWidget.Style.REGULAR,
        val isLoading: Boolean = false,
        override val index: Int = -1
    ) : VideoThumbnailListViewData, WatchHubWidgetViewData {
        companion object : WidgetIdGenerator {
            override fun createId(index: Int) = "VideoThumbnail-$index"
        }

        /**
         * Rebuilds the id from the "VideoThumbnail" prefix, so an id set at construction is
         * replaced once the widget is positioned.
         */
        override fun updatePosition(newIndex: Int): WatchHubWidgetViewData = copy(
            id = createId(newIndex),
            videoWidgetAnalyticsData = videoWidgetAnalyticsData.copy(widgetPosition = newIndex),
            index = newIndex
        )
    }

    data class LiveScheduleWidgetViewData(
        override val id: String,
        val title: String,
        val subtitle: String,
        val deepLink: String,
        override val index: Int = -1
    ) : WatchHubWidgetViewData {
        companion object : WidgetIdGenerator {
            override fun createId(index: Int) = "LiveSchedule-$index"
        }

        /**
         * Has no analytics data, so only the id and index change.
         */
        override fun updatePosition(newIndex: Int): WatchHubWidgetViewData = copy(
            id = createId(newIndex),
            index = newIndex
        )
    }

    data class PosterCarouselWidgetViewData(
        override val id: String,
        val title: String? = null,
        val imageUrl: String? = null,
        val items: List<PosterItemViewData>,
        val background: ZenvaZoColorResource,
        val widget: PosterCarouselWidget,
        val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        override val index: Int = -1
    ) : WatchHubWidgetViewData {
        companion object : WidgetIdGenerator {
            override fun createId(index: Int) = "PosterCarousel-$index"
        }

        /**
         * The analytics index is kept in step with the widget index, as for the other carousels.
         */
        override fun updatePosition(newIndex: Int): WatchHubWidgetViewData = copy(
            id = createId(newIndex),
            videoWidgetAnalyticsData = videoWidgetAnalyticsData.copy(widgetPosition = newIndex),
            index = newIndex
        )
    }

    /**
     * Has no analytics data of its own, and updatePosition leaves the nested items untouched, so
     * their ids and indices keep whatever they held before.
     */
    data class CompositeWatchHubWidgetViewData(
        val items: List<WatchHubWidgetViewData>,
        override val index: Int = -1,
        override val id: String = "",
    ) : WatchHubWidgetViewData {
        companion object : WidgetIdGenerator {
            override fun createId(index: Int): String = "Composite-$index"
        }

        override fun updatePosition(newIndex: Int): WatchHubWidgetViewData = copy(
            id = createId(newIndex),
            index = newIndex
        )
    }

    data class VideoRecommendationsWidgetViewData(
        override val id: String,
        override val items: List<VideoThumbnailItemViewData>,
        override val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
        override val title: String? = null,
        override val imageUrl: String? = null,
        override val logoImageUrl: String? = null,
        override val collectionUrl: String? = null,
        override val collectionId: String? = null,
        override val apiSource: ApiSource,
        override val showRecommendations: Boolean,
        val limit: Int,
        val isLoading: Boolean = false,
        override val index: Int = -1
    ) : VideoThumbnailListViewData, WatchHubWidgetViewData {
        companion object : WidgetIdGenerator {
            override fun createId(index: Int) = "VideoRecommendations-$index"
        }

        /**
         * The limit and the loading state are kept; only the position-derived fields change.
         */
        override fun updatePosition(newIndex: Int): WatchHubWidgetViewData = copy(
            id = createId(newIndex),
            videoWidgetAnalyticsData = videoWidgetAnalyticsData.copy(widgetPosition = newIndex),
            index = newIndex
        )
    }

    data class IconRotatorWatchHubWidgetViewData(
        override val id: String,
        val items: List<Item>,
        val accessibilityLabel: String? = null,
        override val index: Int = -1
    ) : WatchHubWidgetViewData {
        companion object : WidgetIdGenerator {
            override fun createId(index: Int) = "IconRotator-$index"
        }

        /**
         * The analytics index lives on each item instead of the widget, so every LeagueItem is
         * copied with newIndex; a new Item subtype must be added to this when or it will not
         * compile.
         */
        override fun updatePosition(newIndex: Int): WatchHubWidgetViewData = copy(
            id = createId(newIndex),
            items = items.map {
                when (it) {
                    is Item.LeagueItem -> it.copy(
                        videoWidgetAnalyticsData = it.videoWidgetAnalyticsData.copy(widgetPosition = newIndex)
                    )
                }
            },
            index = newIndex
        )

        sealed interface Item {
            data class LeagueItem(
                val imageUrl: String,
                val name: String,
                val id: String,
                val videoCollectionId: String?,
                val videoCollectionUrl: String,
                val apiSource: ApiSource,
                val showRecommendations: Boolean,
                val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
                val accessibilityLabel: String?
            ) : Item
        }
    }

    /**
     * Also implements WidgetIdGenerator itself, because an object has no companion to hold it.
     */
    object InvalidWatchHubWidgetViewData : WatchHubWidgetViewData, WidgetIdGenerator {
        private const val INVALID_INDEX = -1
        private const val INVALID_ID = "invalid"

        override fun createId(index: Int) = "Invalid-$index"

        override val index: Int
            get() = INVALID_INDEX
        override val id: String
            get() = INVALID_ID

        /**
         * Always returns this same object, so the index stays -1 and the id stays "invalid"
         * whatever position is requested; createId is never used by these getters.
         */
        override fun updatePosition(newIndex: Int): InvalidWatchHubWidgetViewData = this
    }

    /**
     * Interface that generates unique id based on index specified.
     */
    interface WidgetIdGenerator {
        fun createId(index: Int): String
    }

    /**
     * These placeholders have ids "1" to "5", which cannot clash with the "Type-index" ids made by
     * updatePosition.
     */
    companion object {
        /**
         * One showcase and four thumbnail carousels, all with isLoading true and the shared item
         * loading list, so the loading layout has a fixed shape.
         */
        val LOADING_VIEW_DATA_LIST: List<WatchHubWidgetViewData> = listOf(
            createShowcaseCarousel(1),
            createVideoThumbnailCarousel(2, VideoThumbnailCarouselWidget.Size.REGULAR),
            createVideoThumbnailCarousel(3, VideoThumbnailCarouselWidget.Size.REGULAR),
            createVideoThumbnailCarousel(4, VideoThumbnailCarouselWidget.Size.SMALL),
            createVideoThumbnailCarousel(5, VideoThumbnailCarouselWidget.Size.SMALL)
        )

        /**
         * The Int id is stored as its decimal string, for example 1 becomes "1".
         */
        private fun createShowcaseCarousel(id: Int) =
            ShowcaseCarouselWidgetViewData(
                id = id.toString(),
                title = "Lorem ipsum Title",
                imageUrl = null,
                items = VideoThumbnailItemViewData.LOADING_VIEW_DATA_LIST,
                collectionUrl = "",
                collectionId = null,
                apiSource = ApiSource.CAPI,
                showRecommendations = false,
                videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
                isLoading = true
            )

        /**
         * collectionUrl is null here, whereas the showcase placeholder needs an empty string
         * because its collectionUrl is not nullable.
         */
        private fun createVideoThumbnailCarousel(
            id: Int,
            size: VideoThumbnailCarouselWidget.Size
        ) = VideoThumbnailCarouselWidgetViewData(
            id = id.toString(),
            items = VideoThumbnailItemViewData.LOADING_VIEW_DATA_LIST,
            title = "Lorem ipsum Title",
            imageUrl = null,
            logoImageUrl = null,
            collectionUrl = null,
            collectionId = null,
            apiSource = ApiSource.CAPI,
            showRecommendations = false,
            videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
            size = size,
            isLoading = true
        )
    }
}
