package com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.state

import com.evtara.media.sdk.declarativeviewmodel.components.list
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Builds one carousel item per entry of the input list, in the same order, so an empty list gives
 * an empty carousel. isLoading is fixed at construction, so a new instance is needed once loading
 * ends.
 */
internal class VideoThumbnailListDataViewModelImpl(
    videoThumbnailItemViewDataList: List<VideoThumbnailItemViewData>,
    videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
    private val viewModelFactory: VMDViewModelFactory,
    override val isLoading: Boolean,
    coroutineScore: CoroutineScope,
    onVideoItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
) : VMDViewModelImpl(coroutineScore), VideoThumbnailListViewModel.DataStateViewModel {
    override val thumbnailList: VMDListViewModel<WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel> =
        coroutineScope.list {
            elements =
                videoThumbnailItemViewDataList.map { videoThumbnailItemViewData ->
                    viewModelFactory.createThumbnailCarouselItemViewModel(
                        itemViewData = videoThumbnailItemViewData,
                        videoWidgetAnalyticsData = videoWidgetAnalyticsData,
                        coroutineScope = this.coroutineScope,
                        onItemTapped = if (isLoading) noOpNavigationHandler else onVideoItemTapped,
                    )
                }
        }

    companion object {
        /**
         * Kept in the companion so every loading-state instance shares one handler instead of
         * allocating a lambda per item.
         */
        private val noOpNavigationHandler: (DefaultVideoPlayerPageNavigationData) -> Unit = {
            // No op
        }
    }
}
