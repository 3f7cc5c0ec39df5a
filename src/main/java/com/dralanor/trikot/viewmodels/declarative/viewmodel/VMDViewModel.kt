package com.dralanor.trikot.viewmodels.declarative.viewmodel

import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow

/**
 * A view model whose properties publish their changes: propertyWillChange and propertyDidChange emit
 * one [VMDPropertyChange] for each value set.
 */
interface VMDViewModel {
    var isHidden: Boolean
    var testIdentifier: String

    /** Same as isHidden; its JVM accessors are renamed since isHidden's setter is already setHidden. */
    var hidden: Boolean
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getHiddenValue") get() = isHidden
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("setHiddenValue") set(value) { isHidden = value }

    val propertyWillChange: VMDFlow<VMDPropertyChange>
    val propertyDidChange: VMDFlow<VMDPropertyChange>

    /**
     * VMDFlowProperty calls this before it stores the new value, and didChange after.
     */
    fun willChange(property: KProperty<*>, oldValue: Any?, newValue: Any?)
    fun didChange(property: KProperty<*>, oldValue: Any?, newValue: Any?)
    fun flowForProperty(property: KProperty<*>): Flow<*>
    /**
     * Both typed overloads below go through this name lookup. Their cast is unchecked, so a flow
     * of another type fails only when one of its values is used.
     */
    fun flowForPropertyName(propertyName: String): Flow<*>

    /** The property's flow, typed as the property. */
    @Suppress("UNCHECKED_CAST")
    fun <V> flowForProperty(property: KProperty0<V>): Flow<V> = flowForPropertyName(property.name) as Flow<V>

    /** The same, from an unbound reference such as `VMDViewModel::isHidden`. */
    @Suppress("UNCHECKED_CAST")
    fun <V> flowForProperty(property: KProperty1<*, V>): Flow<V> = flowForPropertyName(property.name) as Flow<V>
}

/**
 * One set of a property, holding its value before and after the set.
 */
data class VMDPropertyChange(val property: KProperty<*>, val oldValue: Any?, val newValue: Any?)
