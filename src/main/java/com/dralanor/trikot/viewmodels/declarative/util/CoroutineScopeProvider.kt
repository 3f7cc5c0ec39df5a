package com.dralanor.trikot.viewmodels.declarative.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Each call makes a new scope that nothing else cancels; the caller owns it and must cancel it.
 */
object CoroutineScopeProvider {
    /** A new scope on the main thread whose children fail independently. */
    fun provideMainWithSuperviserJob(): CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
}
