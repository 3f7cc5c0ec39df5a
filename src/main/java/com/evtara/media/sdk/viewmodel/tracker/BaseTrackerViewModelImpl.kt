package com.evtara.media.sdk.viewmodel.tracker

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Tracker view model whose filterIdentifiers property is a VMD flow property, so it can be bound
 * to a flow and observed by name.
 */
abstract class BaseTrackerViewModelImpl(
    filterIdentifiersInitialValue: String,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TrackerViewModel {

    /**
     * Created lazily because emit registers this instance; building it during construction would
     * run before subclass initialization finishes.
     */
    private val filterIdentifiersPropertyLazy: Lazy<VMDFlowProperty<String>> = lazy { createFilterIdentifiersProperty(filterIdentifiersInitialValue, coroutineScope) }
    private val filterIdentifiersDelegate by filterIdentifiersPropertyLazy

    override var filterIdentifiers: String by filterIdentifiersDelegate

    private val propertyMappingLazy: Lazy<Map<String, VMDFlowProperty<*>>> = lazy { buildPropertyMapping() }

    override val propertyMapping: Map<String, VMDFlowProperty<*>>
        get() = propertyMappingLazy.value

    private fun createFilterIdentifiersProperty(initialValue: String, coroutineScope: CoroutineScope): VMDFlowProperty<String> {
        return emit(initialValue, this, coroutineScope)
    }

    /**
     * Keeps every property mapped by the parent and adds filterIdentifiers under the interface
     * property name, so lookups by name find it.
     */
    private fun buildPropertyMapping(): Map<String, VMDFlowProperty<*>> {
        val mappings = super.propertyMapping.toMutableMap()
        mappings[TrackerViewModel::filterIdentifiers.name] = filterIdentifiersDelegate
        return mappings
    }

    /**
     * Same effect as bindFilterIdentifiers; both replace the property's source with the given
     * flow.
     */
    fun bind(filterIdentifiers: Flow<String>) {
        updateProperty(this::filterIdentifiers, filterIdentifiers)
    }

    fun bindFilterIdentifiers(flow: Flow<String>) {
        updateProperty(this::filterIdentifiers, flow)
    }

    fun flowForFilterIdentifiers(): Flow<String> {
        return flowForProperty(this::filterIdentifiers)
    }
}
