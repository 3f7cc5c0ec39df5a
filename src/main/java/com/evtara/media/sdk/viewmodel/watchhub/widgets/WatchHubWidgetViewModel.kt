package com.evtara.media.sdk.viewmodel.watchhub.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoThumbnailCarouselWidget
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

/**
 * Root of all watch hub widget view models; each widget carries an identifier so lists can tell
 * widgets apart.
 */
interface WatchHubWidgetViewModel: VMDViewModel, VMDIdentifiableContent {
    /**
     * Carousel of video thumbnails with a header title button, an optional second button and a
     * loading state.
     */
    interface VideoThumbnailCarousel: WatchHubWidgetViewModel {
        val backgroundColor: ZenvaZoColorResource
        val logo: VMDImageViewModel
        val size: VideoThumbnailCarouselWidget.Size
        val style: VideoThumbnailCarouselWidget.Style
        val title: VMDButtonViewModel<WatchHubWidgetTitleContent>
        val thumbnailList: VMDListViewModel<out ThumbnailListItem>
        val secondButton: VMDButtonViewModel<WatchHubWidgetTitleContent>
        val isLoading: Boolean
        val background: VMDImageViewModel
    }

    /**
     * Marker type allowing thumbnail lists to mix video items and identifiable buttons.
     */
    interface ThumbnailListItem: WatchHubIdentifiableListItem

    /**
     * One button can sit in both poster and thumbnail lists, because it implements both item
     * types.
     */
    interface VMDIdentifiableButtonViewModel: PosterListItem, ThumbnailListItem, VMDViewModel {
        override val identifier: String
        val content: VMDButtonViewModel<VMDTextImagePairContent>
    }

    /**
     * Takes its coroutine scope from the wrapped button, so both share one lifecycle.
     */
    class VMDIdentifiableButtonViewModelImpl(
        override val content: VMDButtonViewModel<VMDTextImagePairContent>,
        override val identifier: String
    ): VMDViewModelImpl((content as VMDViewModelImpl).coroutineScope), VMDIdentifiableButtonViewModel

    /**
     * Horizontal poster list under a title button, drawn on a solid color background.
     */
    interface PosterCarousel: WatchHubWidgetViewModel {
        val posterList: VMDListViewModel<PosterListItem>
        val title: VMDButtonViewModel<WatchHubWidgetTitleContent>
        val background: ZenvaZoColorResource
    }

    interface PosterListItem: WatchHubIdentifiableListItem

    /**
     * Carousel that highlights one thumbnail, the one at showcasedIndex.
     */
    interface ShowcaseCarousel : WatchHubWidgetViewModel {
        val background: VMDImageViewModel
        val title: VMDButtonViewModel<WatchHubWidgetTitleContent>
        val thumbnailList: VMDListViewModel<VideoThumbnailCarouselItemViewModel>
        val showcasedIndex: Int
        val isLoading: Boolean
        /**
         * Changes which thumbnail is showcased; the implementation decides how out-of-range
         * indexes are handled.
         */
        fun setIndex(index: Int)
    }

    /**
     * A poster image button with an extra image marker and its own accessibility label.
     */
    interface PosterItemViewModel: VMDViewModel, PosterListItem {
        val image: VMDButtonViewModel<VMDImageDescriptorContent>
        val tsnPlus: VMDImageViewModel
        val accessibility: AccessibilityViewData
    }

    interface VideoRecommendations: WatchHubWidgetViewModel {
        val title: VMDButtonViewModel<WatchHubWidgetTitleContent>
        val thumbnailList: VMDListViewModel<VideoThumbnailCarouselItemViewModel>
        val isLoading: Boolean
    }

    /**
     * A plain list rather than a list view model, since the items are fixed when the widget is
     * built.
     */
    interface IconRotator : WatchHubWidgetViewModel {
        val items: List<IconRotatorWatchHubWidgetItemViewModel>
        val accessibility: AccessibilityViewData
    }

    interface LiveSchedule : WatchHubWidgetViewModel {
        val title: VMDTextViewModel
        val subtitle: VMDTextViewModel
        val actionBlock: () -> Unit
    }

    enum class Style {
        REGULAR,
        EVENT
    }

    /**
     * A video card with duration, texts, badges and lock state, plus a tap action and a test
     * identifier.
     */
    interface VideoThumbnailCarouselItemViewModel : VMDViewModel, ThumbnailListItem {
        val videoDuration: VMDTextViewModel
        val information: VMDTextViewModel
        val image: VMDImageViewModel
        val headerTitle: VMDTextViewModel
        val videoTitle: VMDTextViewModel
        val liveIcon: VMDImageViewModel
        val channelTag: VMDImageViewModel
        val headerImage: VMDImageViewModel
        val lockIcon: VMDImageViewModel
        val accessibility: AccessibilityViewData
        val actionBlock: () -> Unit
        /**
         * Mutable, so tests can assign an identifier after the item is built.
         */
        override var testIdentifier: String
        val isLoading: Boolean
    }

    /**
     * Base type for list items inside widgets, so every item can be identified.
     */
    interface WatchHubIdentifiableListItem: VMDIdentifiableContent
}
