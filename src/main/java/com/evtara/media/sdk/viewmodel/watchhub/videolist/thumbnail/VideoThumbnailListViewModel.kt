package com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Screen that shows a navigation bar and a list of video thumbnails in loading, data or error
 * state.
 */
public interface VideoThumbnailListViewModel : VMDViewModel {
    public val navigationBar: VMDNavigationBarViewModel
    /**
     * The loading and data states share one type, so a loading state can carry placeholder
     * thumbnails.
     */
    public val stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>

    public interface DataStateViewModel : VMDViewModel {
        public val thumbnailList: VMDListViewModel<WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel>
        // True when the thumbnails are placeholders shown while content loads.
        public val isLoading: Boolean
    }
}
