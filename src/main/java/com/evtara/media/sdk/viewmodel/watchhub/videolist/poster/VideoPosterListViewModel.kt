package com.evtara.media.sdk.viewmodel.watchhub.videolist.poster

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface VideoPosterListViewModel : VMDViewModel  {

    val navigationBar: VMDNavigationBarViewModel

    /**
     * Two of the three state slots share DataStateViewModel; the error slot uses
     * GenericErrorViewModel.
     */
    val stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>

    interface DataStateViewModel : VMDViewModel {
        val posterList: VMDListViewModel<WatchHubWidgetViewModel.PosterItemViewModel>
        val isLoading: Boolean
    }

}
