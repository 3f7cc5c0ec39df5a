package com.evtara.media.capi.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CapiDispatchers {
    /**
     * Work runs on the shared IO pool, up to 100 tasks at once.
     */
    var IO: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(100)
}
