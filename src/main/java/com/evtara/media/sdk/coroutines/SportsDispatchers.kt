package com.evtara.media.sdk.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newSingleThreadContext

/**
 * limitedParallelism and newSingleThreadContext need this opt-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object SportsDispatchers {

    /**
     * for CPU-intensive work. Uses a shared pool of threads.
     */
    var default: CoroutineDispatcher = Dispatchers.Default

    /**
     * for disk and network I/O.
     */
    var IO: CoroutineDispatcher = newSingleThreadContext(name = "IO")
        .limitedParallelism(100)
}
