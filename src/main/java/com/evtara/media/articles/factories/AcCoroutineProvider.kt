package com.evtara.media.articles.factories

import com.evtara.media.articles.logger.AcLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object AcCoroutineProvider {
    private const val TAG = "AcCoroutineProvider"

    /**
     * A getter, so each read builds a new scope with its own SupervisorJob; cancelling one scope
     * leaves the others running.
     */
    val coroutineScope: CoroutineScope
        get() = CoroutineScope(
            Dispatchers.Main.immediate +
                SupervisorJob() +
                object : CoroutineExceptionHandler,
                    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                    // Uncaught failures are only logged, so they don't crash the app.
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        AcLogger.e(TAG, "CoroutineExceptionHandler got $exception", exception)
                    }
                }
        )
}
