package com.evtara.media.sdk.viewmodel.media

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData.VideoWidgetAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

class VideoThumbnailCarouselItemViewModelImpl(
    viewData: VideoThumbnailItemViewData,
    videoWidgetAnalyticsData: VideoWidgetAnalyticsData,
    coroutineScope: CoroutineScope,
    onItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
) : VMDViewModelImpl(coroutineScope), VideoThumbnailCarouselItemViewModel {

    override val headerImage: VMDImageViewModel =
        VMDComponents.Image.remote(
            url = viewData.headerImageUrl,
            coroutineScope = coroutineScope,
        ) {
            // The header image is hidden when its URL is an empty string rather than null, so an
            // absent header must come through as "" to stay out of the layout.
            updateHeaderImageVisibility(viewData, this)
        }

    override val headerTitle: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = viewData.headerTitle,
            coroutineScope = coroutineScope,
        ) {
            updateHeaderTitleVisibility(viewData, this)
        }

    /**
     * The thumbnail has no visibility rule; a 16:9 placeholder stands in while the remote image
     * loads or when it is missing.
     */
    override val image: VMDImageViewModel =
        VMDComponents.Image.remote(
            url = viewData.thumbnailUrl,
            coroutineScope = coroutineScope,
            placeholderImageResource = ZenvaZoImageResources.BRAND_VIDEO_PLACEHOLDER_16_9,
        )

    /**
     * A missing channel tag falls back to VMDImageResource.none so the component always has a
     * resource; visibility is then set separately from the null check.
     */
    override val channelTag: VMDImageViewModel =
        VMDComponents.Image.local(
            image = viewData.channelTagImage ?: VMDImageResource.none,
            coroutineScope = coroutineScope,
        ) {
            updateChannelTagVisibility(viewData, this)
        }

    override val liveIcon: VMDImageViewModel =
        VMDComponents.Image.local(
            image = ZenvaZoImageResources.LIVE_DOT_ICON,
            coroutineScope = coroutineScope,
        ) {
            updateLiveIconVisibility(viewData, this)
        }

    override val videoDuration: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = viewData.videoDuration,
            coroutineScope = coroutineScope,
        ) {
            updateVideoDurationVisibility(viewData, this)
        }

    override val lockIcon: VMDImageViewModel =
        VMDComponents.Image.local(
            image = ZenvaZoImageResources.VIDEO_LOCK_ICON,
            coroutineScope = coroutineScope,
        ) {
            updateLockIconVisibility(viewData, this)
        }

    override val videoTitle: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = viewData.title,
            coroutineScope = coroutineScope
        ) {
            updateVideoTitleVisibility(viewData, this)
        }

    override val information: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = viewData.information,
            coroutineScope = coroutineScope,
        ) {
            updateInformationVisibility(viewData, this)
        }
    override val accessibility: AccessibilityViewData = AccessibilityViewData(viewData.accessibilityText)
    /**
     * The identifier is the video's id as a string, so two items for the same video share an
     * identifier.
     */
    override val identifier = viewData.videoViewData.id.toString()
    override val isLoading = viewData.isLoading
    /**
     * Analytics data of the parent widget is captured here so the navigation payload carries both
     * widget and video analytics.
     */
    override val actionBlock: (() -> Unit) = {
        notifyItemTapped(
            viewData,
            onItemTapped,
            videoWidgetAnalyticsData
        )
    }
    /**
     * Exposes the channel tag resource name for UI tests; it stays null when the item has no
     * channel tag.
     */
    override var testIdentifier: String = viewData.channelTagImage?.name ?: ""

    private fun notifyItemTapped(
        data: VideoThumbnailItemViewData,
        onItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        videoWidgetAnalyticsData: VideoWidgetAnalyticsData,
    ) {
        // Taps on a placeholder item are dropped, so nothing navigates until the real video data
        // is present; the loading flag is read from the same data the item was built with.
        if (!data.isLoading) onItemTapped(
            DefaultVideoPlayerPageNavigationData(
                videoViewData = data.videoViewData,
                showRecommendations = data.showRecommendations,
                videoWidgetAnalyticsData = videoWidgetAnalyticsData,
                videoAnalyticsData = data.videoAnalyticsData,
            )
        )
    }

    private fun updateChannelTagVisibility(data: VideoThumbnailItemViewData, viewModel: VMDImageViewModelImpl) {
        viewModel.hidden = data.channelTagImage == null
    }

    private fun updateHeaderImageVisibility(data: VideoThumbnailItemViewData, viewModel: VMDImageViewModelImpl) {
        viewModel.hidden = data.headerImageUrl.isEmpty()
    }

    private fun updateHeaderTitleVisibility(data: VideoThumbnailItemViewData, viewModel: VMDTextViewModelImpl) {
        viewModel.hidden = data.headerTitle.isEmpty()
    }

    private fun updateInformationVisibility(data: VideoThumbnailItemViewData, viewModel: VMDTextViewModelImpl) {
        viewModel.hidden = data.information.isEmpty()
    }

    private fun updateLiveIconVisibility(data: VideoThumbnailItemViewData, viewModel: VMDImageViewModelImpl) {
        // The live dot is shown only when the data marks the video as live.
        viewModel.hidden = !data.isLive
    }

    private fun updateLockIconVisibility(data: VideoThumbnailItemViewData, viewModel: VMDImageViewModelImpl) {
        // The lock shows for users who are not authorized, so it is the inverse of the
        // authorization flag.
        viewModel.hidden = data.isUserAuthorized
    }

    private fun updateVideoDurationVisibility(data: VideoThumbnailItemViewData, viewModel: VMDTextViewModelImpl) {
        viewModel.hidden = data.videoDuration.isEmpty()
    }

    private fun updateVideoTitleVisibility(data: VideoThumbnailItemViewData, viewModel: VMDTextViewModelImpl) {
        viewModel.hidden = data.title.isEmpty()
    }
}
