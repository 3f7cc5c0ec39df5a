package com.dralanor.trikot.viewmodels.declarative.viewmodel.internal

import androidx.compose.runtime.mutableStateOf
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Backs one published property of a view model: reads give the current value, writes tell the
 * view model before and after the change and emit the new value on [flow]. The value is also
 * snapshot state, so a composable that reads the property recomposes when it changes.
 */
class VMDFlowProperty<V>(initialValue: V, private val viewModel: VMDViewModel, val coroutineScope: CoroutineScope) :
    ReadWriteProperty<Any?, V> {
    /**
     * Holds the same value as snapshotState: the flow serves collectors, the snapshot serves
     * composition, and setValue writes both.
     */
    private val state = MutableStateFlow(initialValue)
    private val snapshotState = mutableStateOf(initialValue)
    val flow: StateFlow<V> get() = state
    val internalFlow: StateFlow<V> get() = state
    val value: V get() = state.value

    /**
     * Reads the snapshot state so that Compose records the read.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = snapshotState.value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // Read before the write, so willChange and didChange both get the replaced value.
        val oldValue = state.value
        viewModel.willChange(property, oldValue, value)
        // A StateFlow skips values equal to its current one, so collectors see no emission then,
        // though willChange and didChange still fire.
        state.value = value
        snapshotState.value = value
        viewModel.didChange(property, oldValue, value)
    }
}

fun <V> emit(initialValue: V, viewModel: VMDViewModel, coroutineScope: CoroutineScope): VMDFlowProperty<V> =
    VMDFlowProperty(initialValue, viewModel, coroutineScope)
