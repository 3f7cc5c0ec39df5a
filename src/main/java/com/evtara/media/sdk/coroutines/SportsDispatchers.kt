package com.evtara.media.sdk.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * limitedParallelism needs this opt-in.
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
    var IO: CoroutineDispatcher = Dispatchers.IO
        .limitedParallelism(100)
}
