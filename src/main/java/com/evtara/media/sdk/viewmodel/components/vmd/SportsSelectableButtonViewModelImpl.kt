package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

open class SportsSelectableButtonViewModelImpl<C : VMDContent>(
    content: C,
    coroutineScope: CoroutineScope
) : SportsSelectableButtonViewModel<C>(content, coroutineScope) {
    /**
     * Selection starts false until a value is set or a bound flow emits.
     */
    private val selectedProperty = emit(false, this, coroutineScope)
    override var isSelected: Boolean by selectedProperty

    /**
     * Each emission of the flow replaces isSelected.
     */
    fun bindSelected(flow: Flow<Boolean>) {
        updateProperty(::isSelected, flow)
    }

    /**
     * Lazy so the parent's mapping exists before copying; adding "isSelected" lets observers of
     * that key receive selection changes.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["isSelected"] = selectedProperty
        }
    }
}
