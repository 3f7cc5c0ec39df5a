package com.evtara.media.sdk.viewmodel.iap.manage.managebdu

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseManageBDUDetailsViewModelImpl(
    isExpandedInitialValue: Boolean,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), ManageBDUDetailsViewModel {

    /**
     * The property is built lazily because it reads the constructor's initial value and this
     * instance, so it exists once per view model and before the delegate below first touches it.
     */
    private val expandedFlowProperty: VMDFlowProperty<Boolean> by lazy {
        emit(isExpandedInitialValue, this, coroutineScope)
    }

    override var isExpanded: Boolean by expandedFlowProperty

    /**
     * Extends the parent mapping so "isExpanded" is observable by name. The key must match the
     * property name that bindings and flow lookups resolve.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            with(it) {
                put("isExpanded", expandedFlowProperty)
            }
        }
    }

    /**
     * Same effect as bindIsExpanded; either call replaces the expanded source with the given flow.
     */
    fun bind(isExpanded: Flow<Boolean>) {
        updateProperty(::isExpanded, isExpanded)
    }

    fun bindIsExpanded(flow: Flow<Boolean>) {
        updateProperty(::isExpanded, flow)
    }

    fun flowForIsExpanded(): Flow<Boolean> {
        return flowForProperty(::isExpanded)
    }

    override fun onReady() {
        super<ManageBDUDetailsViewModel>.onReady()
    }
}
