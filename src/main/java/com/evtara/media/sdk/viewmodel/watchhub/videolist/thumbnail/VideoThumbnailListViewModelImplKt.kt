package com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.state.VideoThumbnailListDataViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * This builds the initial state before the view model's own fields exist, so it takes its inputs
 * as parameters. Its placeholder list and isLoading flag match the loading lambda in the state
 * mapping, so the first frame looks the same as later loading states.
 */
internal fun createLoadingStateViewModel(
    navigationData: VideoThumbnailListNavigationData,
    viewModelFactory: VMDViewModelFactory,
    listener: VideoListViewModelListener,
    coroutineScope: CoroutineScope
) =
    VMDStateViewModelImpl<VideoThumbnailListViewModel.DataStateViewModel, VideoThumbnailListViewModel.DataStateViewModel, GenericErrorViewModel>(
        pendingModel = VideoThumbnailListDataViewModelImpl(
            VideoThumbnailItemViewData.LOADING_VIEW_DATA_LIST,
            navigationData.videoWidgetAnalyticsData,
            viewModelFactory,
            isLoading = true,
            coroutineScore = coroutineScope,
            onVideoItemTapped = { videoViewData -> listener.onItemTapped(videoViewData) }
        ),
        coroutineScope = coroutineScope,
    )
