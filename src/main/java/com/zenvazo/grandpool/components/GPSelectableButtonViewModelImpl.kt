package com.zenvazo.grandpool.components

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class GPSelectableButtonViewModelImpl<C : VMDContent>(
    content: C,
    coroutineScope: CoroutineScope
) : GPSelectableButtonViewModel<C>(content, coroutineScope) {

    /**
     * Starts unselected, and the property lives in the given coroutineScope.
     */
    private val selectedProperty = emit(initialValue = false, this, coroutineScope)

    override var isSelected by selectedProperty

    /**
     * This is lazy so super.propertyMapping is read after construction. It copies the inherited
     * mappings and adds isSelected under the property's own name.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        buildMap {
            putAll(super.propertyMapping)
            put("isSelected", selectedProperty)
        }
    }

    /**
     * Drives isSelected from the flow instead of setting it directly.
     */
    fun bindSelected(flow: Flow<Boolean>) {
        updateProperty(::isSelected, flow)
    }
}
