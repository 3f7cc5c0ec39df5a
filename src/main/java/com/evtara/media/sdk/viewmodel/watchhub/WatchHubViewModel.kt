package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.common.VMDRefreshableViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface WatchHubViewModel : VMDRefreshableViewModel {
    val isRefreshing: Boolean

    /**
     * The first two state slots share DataStateViewModel; only the third uses
     * GenericErrorViewModel.
     */
    val stateViewModel: VMDStateViewModel<
            DataStateViewModel,
            DataStateViewModel,
            GenericErrorViewModel
            >

    interface DataStateViewModel : VMDViewModel {
        // Holds one view model per hub widget.
        val widgetList: VMDListViewModel<WatchHubWidgetViewModel>
    }
}
