package com.evtara.media.sdk.viewmodel.widgets.playerprops.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Holds the stateViewModel as a flow property so it can be bound to a flow and observed by name.
 */
internal abstract class BasePlayerPropsWidgetContentViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<PlayerPropsWidgetContentViewModel.DataStateViewModel, PlayerPropsWidgetContentViewModel.DataStateViewModel, GenericErrorViewModel>,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), PlayerPropsWidgetContentViewModel {
    /**
     * Lazy so the property is created only on first access, after the base class is initialized.
     */
    private val stateViewModelProperty by lazy {
        emit(stateViewModelInitialValue, this, coroutineScope)
    }

    override var stateViewModel: VMDStateViewModel<PlayerPropsWidgetContentViewModel.DataStateViewModel, PlayerPropsWidgetContentViewModel.DataStateViewModel, GenericErrorViewModel> by stateViewModelProperty

    // Registers the stateViewModel flow property under its name on top of the inherited mapping
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        // Copies the inherited mapping before adding the entry, so the base class map is never
        // modified.
        super.propertyMapping.toMutableMap().also {
            it["stateViewModel"] = stateViewModelProperty
        }
    }

    /**
     * Same effect as bindStateViewModel; both replace the property's source with the given flow.
     */
    fun bind(stateViewModel: Flow<VMDStateViewModel<PlayerPropsWidgetContentViewModel.DataStateViewModel, PlayerPropsWidgetContentViewModel.DataStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }

    fun bindStateViewModel(flow: Flow<VMDStateViewModel<PlayerPropsWidgetContentViewModel.DataStateViewModel, PlayerPropsWidgetContentViewModel.DataStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, flow)
    }

    /**
     * Flow of the current stateViewModel value and later updates.
     */
    fun flowForStateViewModel(): Flow<VMDStateViewModel<PlayerPropsWidgetContentViewModel.DataStateViewModel, PlayerPropsWidgetContentViewModel.DataStateViewModel, GenericErrorViewModel>> =
        flowForProperty(this::stateViewModel)
}
