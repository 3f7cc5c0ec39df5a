package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel.DataStateViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel.ErrorStateViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Base page view model exposing one observable stateViewModel property that can be bound to a
 * flow.
 */
abstract class BaseAccountWelcomePageViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<DataStateViewModel, DataStateViewModel, ErrorStateViewModel>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), AccountWelcomePageViewModel {

    /**
     * Lazy so that the delegate is created only after the subclass is set up, and so the same
     * instance is shared by the property and propertyMapping.
     */
    private val stateViewModelDelegate by lazy {
        emit(stateViewModelInitialValue, this, coroutineScope)
    }

    override var stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, ErrorStateViewModel> by stateViewModelDelegate

    /**
     * Same as bindStateViewModel; binding again replaces the flow that drives the property.
     */
    fun bind(stateViewModel: Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel, ErrorStateViewModel>>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }

    fun bindStateViewModel(flow: Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel, ErrorStateViewModel>>) {
        updateProperty(this::stateViewModel, flow)
    }

    fun flowForStateViewModel(): Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel, ErrorStateViewModel>> {
        return flowForProperty(this::stateViewModel)
    }

    /**
     * Registers stateViewModel by name so observers can find its flow; it reuses the same delegate
     * as the property above.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            it["stateViewModel"] = stateViewModelDelegate
        }
    }

    /**
     * Uses the interface's onReady explicitly, because both supertypes supply one and Kotlin
     * requires the choice to be stated.
     */
    override fun onReady() {
        super<AccountWelcomePageViewModel>.onReady()
    }
}
