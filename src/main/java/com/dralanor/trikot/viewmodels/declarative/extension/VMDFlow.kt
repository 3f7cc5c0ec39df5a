package com.dralanor.trikot.viewmodels.declarative.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A flow handed to views as a view model member; it emits what the wrapped flow emits.
 */
class VMDFlow<out T>(private val flow: Flow<T>) : Flow<T> by flow {
    /** The current value, for a flow that wraps a [StateFlow]; other flows have none and throw. */
    val value: T
        get() = (flow as? StateFlow<T> ?: throw IllegalStateException("VMDFlow has no current value: it does not wrap a StateFlow")).value
}

/**
 * Returns the same instance when it is already a VMDFlow, so wrapping twice never nests.
 */
fun <T> Flow<T>.wrap(): VMDFlow<T> = this as? VMDFlow<T> ?: VMDFlow(this)
