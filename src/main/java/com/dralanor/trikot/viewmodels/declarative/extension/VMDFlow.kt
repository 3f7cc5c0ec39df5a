package com.dralanor.trikot.viewmodels.declarative.extension

import kotlinx.coroutines.flow.Flow

/**
 * A flow handed to views as a view model member; it emits what the wrapped flow emits.
 */
class VMDFlow<out T>(private val flow: Flow<T>) : Flow<T> by flow

fun <T> Flow<T>.wrap(): VMDFlow<T> = this as? VMDFlow<T> ?: VMDFlow(this)
