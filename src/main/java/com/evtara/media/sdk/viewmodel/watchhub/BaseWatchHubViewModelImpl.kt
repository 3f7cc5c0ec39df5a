package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseWatchHubViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<WatchHubViewModel.DataStateViewModel, WatchHubViewModel.DataStateViewModel, GenericErrorViewModel>,
    isRefreshingInitialValue: Boolean,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), WatchHubViewModel {

    /**
     * Created lazily because this initializer runs before subclass fields exist; the first read of
     * stateViewModel forces it, and later reads reuse the same property.
     */
    private val stateViewModelLazy: Lazy<VMDFlowProperty<VMDStateViewModel<WatchHubViewModel.DataStateViewModel, WatchHubViewModel.DataStateViewModel, GenericErrorViewModel>>> =
        lazy {
            emitStateViewModelProperty(
                stateViewModelInitialValue,
                coroutineScope
            )
        }
    /**
     * Delegation reads stateViewModelLazy, so that lazy must be declared above this line or it is
     * still null when the delegate is created.
     */
    override var stateViewModel: VMDStateViewModel<WatchHubViewModel.DataStateViewModel, WatchHubViewModel.DataStateViewModel, GenericErrorViewModel> by createStateViewModelProperty()

    /**
     * Same ordering rule as stateViewModelLazy: it must be declared before isRefreshing.
     */
    private val isRefreshingLazy: Lazy<VMDFlowProperty<Boolean>> =
        lazy { emitIsRefreshingProperty(isRefreshingInitialValue, coroutineScope) }
    override var isRefreshing: Boolean by createIsRefreshingProperty()

    /**
     * Built on first access, after both properties exist, so the mapping holds the same instances
     * the delegates use.
     */
    private val propertyMappingLazy = lazy { buildPropertyMapping() }
    override val propertyMapping: Map<String, VMDFlowProperty<*>>
        get() = propertyMappingLazy.value

    private fun createStateViewModelProperty(): VMDFlowProperty<VMDStateViewModel<WatchHubViewModel.DataStateViewModel, WatchHubViewModel.DataStateViewModel, GenericErrorViewModel>> {
        return stateViewModelLazy.value
    }
    private fun createIsRefreshingProperty(): VMDFlowProperty<Boolean> {
        return isRefreshingLazy.value
    }
    private fun emitIsRefreshingProperty(
        initialValue: Boolean,
        coroutineScope: CoroutineScope
    ) =
        emit(
            initialValue,
            this,
            coroutineScope
        )

    private fun buildPropertyMapping(): MutableMap<String, VMDFlowProperty<*>> {
        // Keeps every entry from the parent mapping and adds or replaces the two keys, which must
        // match the property names.
        return super.propertyMapping.toMutableMap().apply {
            this["stateViewModel"] = createStateViewModelProperty()
            this["isRefreshing"] = createIsRefreshingProperty()
        }
    }

    private fun emitStateViewModelProperty(
        initialValue: VMDStateViewModel<WatchHubViewModel.DataStateViewModel, WatchHubViewModel.DataStateViewModel, GenericErrorViewModel>,
        coroutineScope: CoroutineScope
    ) =
        emit(
            initialValue,
            this,
            coroutineScope
        )

    fun bindStateViewModel(flow: Flow<VMDStateViewModel<WatchHubViewModel.DataStateViewModel, WatchHubViewModel.DataStateViewModel, GenericErrorViewModel>>) {
        // Each bind replaces the property's current source with the given flow; values then reach
        // observers through flowForStateViewModel.
        updateProperty(::stateViewModel, flow)
    }
    fun bindIsRefreshing(flow: Flow<Boolean>) {
        updateProperty(::isRefreshing, flow)
    }
    fun bind(
        stateViewModel: Flow<VMDStateViewModel<WatchHubViewModel.DataStateViewModel, WatchHubViewModel.DataStateViewModel, GenericErrorViewModel>>,
        isRefreshing: Flow<Boolean>
    ) {
        // Binds both properties; order between them does not matter since each is updated
        // independently.
        updateProperty(::stateViewModel, stateViewModel)
        updateProperty(::isRefreshing, isRefreshing)
    }

    fun flowForStateViewModel(): Flow<VMDStateViewModel<WatchHubViewModel.DataStateViewModel, WatchHubViewModel.DataStateViewModel, GenericErrorViewModel>> =
        flowForProperty(::stateViewModel)
    fun flowForIsRefreshing(): Flow<Boolean> = flowForProperty(::isRefreshing)
}
