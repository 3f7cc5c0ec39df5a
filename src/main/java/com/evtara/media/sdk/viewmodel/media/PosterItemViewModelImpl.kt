package com.evtara.media.sdk.viewmodel.media

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class PosterItemViewModelImpl(
    viewData: PosterItemViewData,
    videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
    coroutineScope: CoroutineScope,
    onPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit
) : VMDViewModelImpl(coroutineScope), WatchHubWidgetViewModel.PosterItemViewModel {

    /**
     * The identifier is the video id converted to a string, so two posters for the same video
     * share an identifier.
     */
    override val identifier: String = viewData.videoViewData.id.toString()

    override val image: VMDButtonViewModel<VMDImageDescriptorContent> = VMDComponents.Button.withImageUrl(
        imageUrl = viewData.posterUrl,
        placeholderImageResource = ZenvaZoImageResources.BRAND_POSTER,
        coroutineScope = coroutineScope
    ).apply {
        // The tap action captures the constructor's viewData and analytics data. Navigation data
        // is built only when the poster is tapped, not when the view model is created.
        setAction { notifyPosterTapped(onPosterTapped, viewData, videoWidgetAnalyticsData) }
    }

    override val tsnPlus: VMDImageViewModel = VMDComponents.Image.local(
        image = ZenvaZoImageResources.TSN_PLUS_LOGO_DARK,
        coroutineScope = coroutineScope
    ) {
        // The TSN+ logo is set once at creation and stays hidden unless the item is marked as
        // TSN+.
        isHidden = !viewData.isTsnPlus
    }

    override val accessibility: AccessibilityViewData = AccessibilityViewData(viewData.accessibilityLabel)

    private fun notifyPosterTapped(
        onPosterTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
        viewData: PosterItemViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData
    ) {
        // The video data, the recommendation flag and the item's analytics data come from
        // viewData. The widget analytics come from the enclosing carousel.
        onPosterTapped(
            DefaultVideoPlayerPageNavigationData(
                videoViewData = viewData.videoViewData,
                showRecommendations = viewData.showRecommendations,
                videoWidgetAnalyticsData = videoWidgetAnalyticsData,
                videoAnalyticsData = viewData.videoAnalyticsData
            )
        )
    }
}
