package com.evtara.media.sdk.viewmodel.tracker

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.common.VMDRefreshableViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface TrackerTableViewModel : VMDRefreshableViewModel {
    val isRefreshing: Boolean
    /**
     * The same DataStateViewModel type fills both the content and empty slots, so either
     * ContentViewModel or EmptyViewModel can be shown through one state holder.
     */
    val stateViewModel: VMDStateViewModel<@JvmSuppressWildcards TrackerTableViewModel.DataStateViewModel, @JvmSuppressWildcards TrackerTableViewModel.DataStateViewModel, @JvmSuppressWildcards GenericErrorViewModel>

    interface DataStateViewModel : VMDViewModel
    /**
     * T fixes the row type, so one table interface serves every kind of tracker row.
     */
    interface ContentViewModel<T : TrackerRowViewModel> : DataStateViewModel {
        val content: VMDListViewModel<TrackerTableSectionViewModel<T>>
    }
    interface EmptyViewModel : DataStateViewModel, TrackerTableEmptyViewModel
}
