package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal abstract class BaseMultiplexDrawerItemViewModelImpl(
    selectedInitialValue: Boolean,
    accessibilityHintInitialValue: AccessibilityViewData,
    coroutineScope: CoroutineScope
) : MultiplexDrawerItemViewModel, VMDViewModelImpl(coroutineScope = coroutineScope) {

    /**
     * Lazy so the property is created with the scope only on first access.
     */
    private val selectedProperty: VMDFlowProperty<Boolean> by lazy {
        emit(selectedInitialValue, this, coroutineScope)
    }

    private val accessibilityHintProperty: VMDFlowProperty<AccessibilityViewData> by lazy {
        emit(accessibilityHintInitialValue, this, coroutineScope)
    }

    override var selected: Boolean by selectedProperty

    override var accessibilityHint: AccessibilityViewData by accessibilityHintProperty

    /**
     * Binds both properties to flows, replacing their current values as the flows emit.
     */
    fun bind(
        selected: Flow<Boolean>,
        accessibilityHint: Flow<AccessibilityViewData>,
    ) {
        updateProperty(this::selected, selected)
        updateProperty(this::accessibilityHint, accessibilityHint)
    }

    fun bindAccessibilityHint(flow: Flow<AccessibilityViewData>) {
        updateProperty(this::accessibilityHint, flow)
    }

    fun bindSelected(flow: Flow<Boolean>) {
        updateProperty(this::selected, flow)
    }

    fun flowForAccessibilityHint(): Flow<AccessibilityViewData> = flowForProperty(this::accessibilityHint)

    fun flowForSelected(): Flow<Boolean> = flowForProperty(this::selected)

    /**
     * Adds both properties under their names on top of the inherited mapping, so lookups by name
     * find them; the keys must match the property names.
     */
    override val propertyMapping by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("selected", selectedProperty)
            put("accessibilityHint", accessibilityHintProperty)
        }
    }
}
