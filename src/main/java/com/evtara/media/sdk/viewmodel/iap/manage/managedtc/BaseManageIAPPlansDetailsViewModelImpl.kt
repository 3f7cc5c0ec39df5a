package com.evtara.media.sdk.viewmodel.iap.manage.managedtc

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Starts isExpanded from isExpandedInitialValue and exposes it as an observable flow property.
 */
abstract class BaseManageIAPPlansDetailsViewModelImpl(
    isExpandedInitialValue: Boolean,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), ManageIAPPlansDetailsViewModel {
    /**
     * The delegate is lazy so the flow property is created on first access, after the constructor
     * has finished, and then shared by isExpanded and propertyMapping.
     */
    private val isExpandedDelegate: VMDFlowProperty<Boolean> by lazy {
        emit(isExpandedInitialValue, this, coroutineScope)
    }

    override var isExpanded: Boolean by isExpandedDelegate

    // Parent mappings plus the expanded-state flow property, keyed by property name
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        // Copies the parent map so the parent's entries stay unchanged. "isExpanded" must match
        // the property name, because the platform side looks properties up by that key.
        super.propertyMapping.toMutableMap().apply {
            put("isExpanded", isExpandedDelegate)
        }
    }

    /**
     * Same effect as bindIsExpanded: isExpanded then follows the given flow.
     */
    fun bind(isExpanded: Flow<Boolean>) {
        updateProperty(this::isExpanded, isExpanded)
    }

    fun bindIsExpanded(flow: Flow<Boolean>) {
        updateProperty(this::isExpanded, flow)
    }

    fun flowForIsExpanded(): Flow<Boolean> {
        return flowForProperty(this::isExpanded)
    }
}
