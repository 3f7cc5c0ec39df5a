package com.evtara.media.ads.internal

import androidx.compose.runtime.internal.StabilityInferred
import com.evtara.media.ads.BMAdLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@StabilityInferred(parameters = 0)
internal class BMAdScope : CoroutineScope {

    // Properties
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        BMAdLogger.e(BMAdLogger.tag, "Caught an unhandled exception in the coroutine", throwable)
    }
    /**
     * The SupervisorJob keeps one failing launch from cancelling the others, and the handler logs
     * instead of crashing; Main.immediate skips a redispatch when already on the main thread.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main.immediate + SupervisorJob() + exceptionHandler

    override fun toString(): String = "BMAdScope(coroutineContext=$coroutineContext)"
}

/**
 * The returned Job is the only way to stop collection short of cancelling the scope.
 */
internal fun <T> Flow<T>.collectInto(
    coroutineScope: CoroutineScope,
    collector: FlowCollector<T>
): Job = coroutineScope.launch { this@collectInto.collect(collector) }
