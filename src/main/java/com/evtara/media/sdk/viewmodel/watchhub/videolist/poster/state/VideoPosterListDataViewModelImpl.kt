package com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.state

import com.evtara.media.sdk.declarativeviewmodel.components.list
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the data state of a poster list from already fetched poster items, one item view model
 * per poster, in input order.
 */
internal class VideoPosterListDataViewModelImpl(
    posterItemViewDataList: List<PosterItemViewData>,
    videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData,
    private val viewModelFactory: VMDViewModelFactory,
    isLoading: Boolean,
    coroutineScore: CoroutineScope,
    onVideoItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
) : VMDViewModelImpl(coroutineScore),
    VideoPosterListViewModel.DataStateViewModel {

    override val isLoading = isLoading

    /**
     * The list is built once at construction, so a later change to the loading flag does not
     * rewire taps; an empty input gives an empty list.
     */
    override val posterList: VMDListViewModel<WatchHubWidgetViewModel.PosterItemViewModel> = list(coroutineScope) {
        elements = posterItemViewDataList.map {
            viewModelFactory.createMediaCarouselItemViewModel(
                it,
                videoWidgetAnalyticsData,
                coroutineScope,
                // Taps are ignored while the list is loading
                if (this@VideoPosterListDataViewModelImpl.isLoading) {
                    // Items created while loading get a shared lambda that does nothing, so
                    // placeholder posters never navigate.
                    noOpVideoItemTapped
                } else {
                    onVideoItemTapped
                }
            )
        }
    }

    companion object {
        private val noOpVideoItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit = {}
    }
}
