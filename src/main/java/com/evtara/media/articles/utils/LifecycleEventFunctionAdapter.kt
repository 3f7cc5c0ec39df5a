package com.evtara.media.articles.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a plain lambda as a LifecycleEventObserver; equality follows the wrapped function, so two
 * adapters around one lambda match.
 */
internal class LifecycleEventFunctionAdapter(
    private val function: (LifecycleOwner, Lifecycle.Event) -> Unit,
) : LifecycleEventObserver, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        function(source, event)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is LifecycleEventObserver && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hash follows the wrapped function so it agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
