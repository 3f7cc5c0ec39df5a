package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Holds a single flow-backed state view model; loading, success and error are all switched through
 * this one property.
 */
abstract class BaseBettingRecordWidgetContentViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<BettingRecordWidgetContentViewModel.SuccessStateViewModel, BettingRecordWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), BettingRecordWidgetContentViewModel {

    /**
     * Lazy so the delegate exists before the property mapping or the stateViewModel property first
     * touches it.
     */
    private val stateViewModelDelegate: VMDFlowProperty<VMDStateViewModel<BettingRecordWidgetContentViewModel.SuccessStateViewModel, BettingRecordWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>> by lazy {
        emit(stateViewModelInitialValue, this, coroutineScope)
    }

    override var stateViewModel: VMDStateViewModel<BettingRecordWidgetContentViewModel.SuccessStateViewModel, BettingRecordWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel> by stateViewModelDelegate

    // Registers the state view model property under its name, on top of the inherited mapping
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        // Copying the inherited mapping keeps parent properties observable and adds this one by
        // the name the platform layer looks up.
        super.propertyMapping.toMutableMap().apply {
            put("stateViewModel", stateViewModelDelegate)
        }
    }

    /**
     * Replaces the current value with values collected from the given flow in this view model's
     * scope.
     */
    fun bind(stateViewModel: Flow<VMDStateViewModel<BettingRecordWidgetContentViewModel.SuccessStateViewModel, BettingRecordWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }

    /**
     * Same as bind; both entry points route to one property, so a later call supersedes the
     * earlier flow.
     */
    fun bindStateViewModel(flow: Flow<VMDStateViewModel<BettingRecordWidgetContentViewModel.SuccessStateViewModel, BettingRecordWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, flow)
    }

    /**
     * Emits the current state and every later change of stateViewModel.
     */
    fun flowForStateViewModel(): Flow<VMDStateViewModel<BettingRecordWidgetContentViewModel.SuccessStateViewModel, BettingRecordWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>> =
        flowForProperty(this::stateViewModel)
}
