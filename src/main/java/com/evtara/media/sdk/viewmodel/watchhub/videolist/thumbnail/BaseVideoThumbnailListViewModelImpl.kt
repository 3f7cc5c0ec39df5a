package com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Base for thumbnail list screens whose state, data, loading or error, can be replaced by binding
 * a flow.
 */
internal abstract class BaseVideoThumbnailListViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<VideoThumbnailListViewModel.DataStateViewModel, VideoThumbnailListViewModel.DataStateViewModel, GenericErrorViewModel>,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope),
    VideoThumbnailListViewModel {

    /**
     * Lazy so the delegate exists before both the stateViewModel property and propertyMapping use
     * it, whichever is touched first.
     */
    private val stateViewModelDelegate by lazy { emit(stateViewModelInitialValue, this, coroutineScope) }

    override var stateViewModel by stateViewModelDelegate

    /**
     * The state is added under the name "stateViewModel" so observers of property changes can find
     * it by that key.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("stateViewModel", stateViewModelDelegate)
        }
    }

    /**
     * Same effect as bindStateViewModel; each call replaces the state with values from the given
     * flow.
     */
    fun bind(stateViewModel: Flow<VMDStateViewModel<VideoThumbnailListViewModel.DataStateViewModel, VideoThumbnailListViewModel.DataStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }

    fun bindStateViewModel(flow: Flow<VMDStateViewModel<VideoThumbnailListViewModel.DataStateViewModel, VideoThumbnailListViewModel.DataStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, flow)
    }

    fun flowForStateViewModel(): Flow<VMDStateViewModel<VideoThumbnailListViewModel.DataStateViewModel, VideoThumbnailListViewModel.DataStateViewModel, GenericErrorViewModel>> =
        flowForProperty(this::stateViewModel)
}
