package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The channel drawer of the multiplex player: a titled list of channels to pick from.
 */
interface MultiplexDrawerViewModel : BaseDeclarativeViewModel {
    /**
     * Whether the drawer is currently shown; the rest of this model may be read while it is
     * hidden.
     */
    val presented: Boolean
    val title: VMDTextViewModel
    val titleCount: VMDTextViewModel
    val confirmButton: VMDButtonViewModel<VMDTextImagePairContent>
    val toastViewModel: MultiplexDrawerToastViewModel
    /**
     * Both the first and second slots use DataStateViewModel. Only the error state carries a retry
     * button.
     */
    val stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, ErrorStateViewModel>

    /**
     * The toast kind is picked by the caller; this does not change the state view model.
     */
    fun showErrorToast(type: MultiplexDrawerToastError)

    interface DataStateViewModel : VMDViewModel {
        val channels: VMDListViewModel<MultiplexDrawerItemViewModel>
    }

    interface ErrorStateViewModel : VMDViewModel {
        val errorMessage: VMDTextViewModel
        val retryButton: VMDButtonViewModel<VMDTextImagePairContent>
    }
}
