package com.evtara.media.capi.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext

object CapiDispatchers {
    /**
     * Work runs on one thread; limitedParallelism cannot exceed that thread.
     */
    var IO: CoroutineDispatcher = newSingleThreadContext("IO").limitedParallelism(100)
}
