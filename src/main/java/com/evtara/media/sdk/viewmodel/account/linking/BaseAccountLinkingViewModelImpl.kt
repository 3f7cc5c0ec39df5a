package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel.StateViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseAccountLinkingViewModelImpl(
    stateViewModelInitialValue: StateViewModel,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope)
    , AccountLinkingViewModel {
    /**
     * Lazy so the property is created only after the base view model is constructed, and the same
     * delegate backs both the getter and the property mapping.
     */
    private val stateViewModelDelegate: VMDFlowProperty<StateViewModel> by lazy {
        emit(stateViewModelInitialValue, this, coroutineScope)
    }

    override var stateViewModel: StateViewModel by stateViewModelDelegate

    // Exposes the state view model property alongside the inherited ones
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        // Copies the inherited mapping rather than mutating it; the key must match the property
        // name used by the binding layer.
        super.propertyMapping.toMutableMap().apply { put("stateViewModel", stateViewModelDelegate) }
    }

    /**
     * Same effect as bindStateViewModel; each call replaces whatever flow previously fed the
     * property.
     */
    fun bind(stateViewModel: Flow<StateViewModel>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }

    fun bindStateViewModel(flow: Flow<StateViewModel>) {
        updateProperty(this::stateViewModel, flow)
    }

    fun flowForStateViewModel(): Flow<StateViewModel> {
        return flowForProperty(this::stateViewModel)
    }
}
