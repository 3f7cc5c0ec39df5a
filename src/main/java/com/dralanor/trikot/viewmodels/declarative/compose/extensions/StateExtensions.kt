package com.dralanor.trikot.viewmodels.declarative.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The view model as a State that changes on each property change, so a composable reading it
 * recomposes; it also changes once the changes are followed, since a change made before then is not
 * replayed. Changes of the properties in excludedProperties are not followed.
 */
@Composable
fun <VM : VMDViewModel> VM.observeAsState(excludedProperties: List<KProperty<*>> = emptyList()): State<VM> {
    // Each change's property is matched against these by name.
    val excluded = excludedProperties.map { it.name }
    // neverEqualPolicy counts every assignment as a change. Setting the same instance again would
    // otherwise not recompose.
    val state = remember(this) { mutableStateOf(this, neverEqualPolicy()) }
    // List equality is by content, so an equal new list of names does not restart collection.
    LaunchedEffect(this, excluded) {
        // onStart sets the state once collection begins. This covers a change made between first
        // composition and collection.
        propertyDidChange.onStart { state.value = this@observeAsState }.collect { change ->
            if (change.property.name !in excluded) state.value = this@observeAsState
        }
    }
    return state
}

/** Free function form of [observeAsState]. */
@Composable
fun <VM : VMDViewModel> observeAsState(viewModel: VM): State<VM> = viewModel.observeAsState()

/** One property of the view model as a State, from its current value on. */
@Composable
fun <VM : VMDViewModel, T> VM.observeAsState(property: KProperty1<VM, T>, initialValue: T = property.get(this)): State<T> =
    observePropertyAsState(property, initialValue)

@Composable
fun <VM : VMDViewModel, T> VM.observeAsState(property: KProperty0<T>, initialValue: T = property.get()): State<T> =
    observePropertyAsState(property, initialValue)

/** What selector reads from the view model, as a State that follows the view model's changes. */
@Composable
fun <VM : VMDViewModel, T> VM.observeAsState(selector: (VM) -> T): State<T> {
    val viewModel = this
    // Remembered per view model, so the selector from the first composition is the one used. A
    // later selector only supplies the initial value.
    return remember(viewModel) { propertyDidChange.map { selector(viewModel) }.onStart { emit(selector(viewModel)) } }
        .collectAsState(selector(viewModel))
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun <T> VMDViewModel.observePropertyAsState(property: KProperty<T>, initialValue: T): State<T> =
    remember(this, property.name) { flowForPropertyName(property.name) as Flow<T> }.collectAsState(initialValue)

/** Collects the flow only while the lifecycle is at least started. */
@Composable
fun <T> Flow<T>.collectAsStateLifecycleAware(initial: T): State<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered per flow and owner so recomposition does not rebuild it. Below STARTED,
    // collection pauses and the state keeps its last value.
    return remember(this, lifecycleOwner) { flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED) }.collectAsState(initial)
}
