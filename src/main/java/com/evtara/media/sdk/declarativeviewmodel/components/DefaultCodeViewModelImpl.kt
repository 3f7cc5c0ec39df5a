package com.evtara.media.sdk.declarativeviewmodel.components

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

open class DefaultCodeViewModelImpl(displayCodeInitialValue: Code, coroutineScope: CoroutineScope) :
    VMDViewModelImpl(coroutineScope), CodeViewModel {

    // Flow-backed property holding the displayed code
    private val displayCodeFlow by lazy { emit(displayCodeInitialValue, this, coroutineScope) }

    /**
     * Reads and writes go through the flow-backed property, so changes reach observers.
     */
    override var displayCode: Code by displayCodeFlow

    /**
     * Registers the property under "displayCode"; the key must match the property name.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply { put("displayCode", displayCodeFlow) }
    }

    /**
     * Same effect as bindDisplayCode; both feed the flow into displayCode.
     */
    fun bind(
        displayCode: Flow<Code>
    ) {
        updateProperty(this::displayCode, displayCode)
    }

    fun bindDisplayCode(
        flow: Flow<Code>
    ) {
        updateProperty(this::displayCode, flow)
    }

    /**
     * Emits current and later displayCode values.
     */
    fun flowForDisplayCode(): Flow<Code> {
        return flowForProperty(this::displayCode)
    }
}
