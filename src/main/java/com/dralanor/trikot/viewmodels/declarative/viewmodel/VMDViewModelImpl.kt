package com.dralanor.trikot.viewmodels.declarative.viewmodel

import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * Base of every declarative view model. Subclasses publish their properties with [emit] and list
 * them in [propertyMapping] under their names, so views can observe them.
 */
open class VMDViewModelImpl(val coroutineScope: CoroutineScope) : VMDViewModel {
    /**
     * With no subscriber, a change is dropped. A slow subscriber loses the oldest changes once 64
     * are pending, so tryEmit never fails or suspends.
     */
    private val willChangeFlow = MutableSharedFlow<VMDPropertyChange>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val didChangeFlow = MutableSharedFlow<VMDPropertyChange>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * At most one running collection job per property name.
     */
    private val bindings = mutableMapOf<String, Job>()

    override val propertyWillChange: VMDFlow<VMDPropertyChange> = willChangeFlow.wrap()
    override val propertyDidChange: VMDFlow<VMDPropertyChange> = didChangeFlow.wrap()

    private val isHiddenProperty: VMDFlowProperty<Boolean> = emit(false, this, coroutineScope)
    override var isHidden: Boolean by isHiddenProperty

    private val testIdentifierProperty: VMDFlowProperty<String> = emit("", this, coroutineScope)
    override var testIdentifier: String by testIdentifierProperty

    /**
     * Lazy, so it is built on first use, after subclass properties exist. Overrides must keep
     * isHidden and testIdentifier, or their flows become empty.
     */
    open val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        mapOf("isHidden" to isHiddenProperty, "testIdentifier" to testIdentifierProperty)
    }

    override fun willChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        willChangeFlow.tryEmit(VMDPropertyChange(property, oldValue, newValue))
    }

    override fun didChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        didChangeFlow.tryEmit(VMDPropertyChange(property, oldValue, newValue))
    }

    override fun flowForProperty(property: KProperty<*>): Flow<*> = flowForPropertyName(property.name)

    /**
     * An unmapped name gives an empty flow, not an error.
     */
    override fun flowForPropertyName(propertyName: String): Flow<*> = propertyMapping[propertyName]?.flow ?: emptyFlow<Any?>()

    /**
     * Sets the property from each value of the flow, in coroutineScope; a new binding of the same
     * property replaces the previous one.
     */
    fun <V> updateProperty(property: KMutableProperty0<V>, flow: Flow<V>) {
        // Cancel the old job first, or both flows would keep setting the property.
        bindings.remove(property.name)?.cancel()
        // Runs until coroutineScope is cancelled or the flow completes.
        bindings[property.name] = coroutineScope.launch { flow.collect { property.set(it) } }
    }

    fun bindHidden(flow: Flow<Boolean>) {
        // Replaces any earlier isHidden binding.
        updateProperty(this::isHidden, flow)
    }
}
