package com.evtara.media.sdk.viewmodel.watchhub.videolist.poster

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseVideoPosterListViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<VideoPosterListViewModel.DataStateViewModel, VideoPosterListViewModel.DataStateViewModel, GenericErrorViewModel>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), VideoPosterListViewModel {

    /**
     * Starts from the constructor value and emits changes within coroutineScope until bind
     * supplies a flow.
     */
    override var stateViewModel by emit(
        stateViewModelInitialValue,
        this,
        coroutineScope
    )

    /**
     * Replaces the emitted stateViewModel with values collected from the given flow.
     */
    fun bind(stateViewModel: Flow<VMDStateViewModel<VideoPosterListViewModel.DataStateViewModel, VideoPosterListViewModel.DataStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }

}
