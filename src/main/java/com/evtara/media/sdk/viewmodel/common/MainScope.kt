package com.evtara.media.sdk.viewmodel.common

import co.touchlab.kermit.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Main-thread scope where a failing child neither cancels its siblings nor crashes; errors are
 * only logged.
 */
class MainScope: CoroutineScope {
    private val logger = Logger.withTag("MainScope")

    private val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.e(exception) {
                "Coroutine error: ${exception.message}"
            }
        }
    }

    /**
     * immediate runs work at once when already on the main thread instead of posting it.
     */
    private val context: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob() + exceptionHandler
    override val coroutineContext: CoroutineContext
        get() = context

    override fun toString(): String = "MainScope(coroutineContext=$coroutineContext)"
}
