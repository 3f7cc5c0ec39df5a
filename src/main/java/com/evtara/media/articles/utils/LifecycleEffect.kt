package com.evtara.media.articles.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Observes the lifecycle of the [LocalLifecycleOwner] and runs the [onStateChanged] handler for every
 * [Lifecycle.Event] it emits.
 *
 * The observer is removed when the effect leaves the composition or the lifecycle owner changes.
 */
@Composable
fun LifecycleEffect(onStateChanged: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // Keying the effect on the owner disposes the old observer and registers a new one when the
    // owner changes.
    val observer = LocalLifecycleOwner.current

    DisposableEffect(observer) {
        addLifecycleObserver(onStateChanged, observer)
    }
}

private fun addLifecycleObserver(
    lifecycleEventObserver: (LifecycleOwner, Lifecycle.Event) -> Unit,
    lifecycleOwner: LifecycleOwner,
): DisposableEffectResult {
    // A fresh adapter per effect run; the same instance must be kept so removeObserver can find
    // it.
    val observer = LifecycleEventFunctionAdapter(lifecycleEventObserver)

    lifecycleOwner.lifecycle.addObserver(observer)

    return object : DisposableEffectResult {
        override fun dispose() {
            // Without this removal the handler would keep firing after the composable leaves the
            // composition.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
