package com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Base for the content view model: holds a single observable stateViewModel and registers it under
 * its name in propertyMapping.
 */
abstract class BaseMostProfitableTeamsWidgetContentViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), MostProfitableTeamsWidgetContentViewModel {
    /**
     * Lazy so that emit receives this instance; forced once by stateViewModelDelegate, after which
     * every caller shares the same property.
     */
    private val stateViewModelFlowLazy = lazy {
        emit(
            stateViewModelInitialValue,
            this,
            coroutineScope
        )
    }
    /**
     * The delegate is resolved here, at construction, so the lazy above runs before any subclass
     * init block. bindStateViewModel in a subclass init therefore always finds the property in
     * place.
     */
    private val stateViewModelDelegate = getStateFlowProperty()
    private val propertyMappingLazy = lazy { buildPropertyMapping() }

    private fun getStateFlowProperty() = stateViewModelFlowLazy.value

    /**
     * Copies the parent's mapping and adds "stateViewModel", so lookups by name reach this
     * property as well as the inherited ones.
     */
    private fun buildPropertyMapping(): Map<String, VMDFlowProperty<*>> {
        val mapping = super.propertyMapping.toMutableMap()

        mapping["stateViewModel"] = getStateFlowProperty()

        return mapping
    }

    /**
     * Same effect as bindStateViewModel: each value from the flow replaces stateViewModel.
     */
    fun bind(stateViewModel: Flow<VMDStateViewModel<MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }

    fun bindStateViewModel(flow: Flow<VMDStateViewModel<MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, flow)
    }

    /**
     * Exposes stateViewModel as a Flow so collectors see each replacement after bind.
     */
    fun flowForStateViewModel(): Flow<VMDStateViewModel<MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>> {
        return flowForProperty(this::stateViewModel)
    }

    /**
     * Built on first read and cached, so it is computed from the super mapping only once.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>>
        get() = propertyMappingLazy.value

    override var stateViewModel by stateViewModelDelegate
}
