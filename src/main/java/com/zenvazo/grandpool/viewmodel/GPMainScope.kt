package com.zenvazo.grandpool.viewmodel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Implementation of a default coroutine scope. This implementation uses the [Dispatchers.Main.immediate] as the
 * [CoroutineContext].
 *
 * Also, this implementation uses a [SupervisorJob] to prevent multiple [CoroutineScope]
 * to be canceled if only one fails.
 *
 * This also has a [CoroutineExceptionHandler] to handle and log any exception that could be raised in one
 * of the launched coroutine.
 *
 */
class GPMainScope : CoroutineScope {

    /**
     * Only uncaught failures of coroutines started with launch reach this handler; it prints them
     * and swallows them, so the scope keeps running.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
    }

    /**
     * Main.immediate runs a launch synchronously when already on the main thread. The
     * SupervisorJob stops one failing child from cancelling its siblings.
     */
    private val context: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob() + exceptionHandler

    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * Prints the whole context, including the job state, for debugging.
     */
    override fun toString(): String = "GPMainScope(coroutineContext=$coroutineContext)"
}
