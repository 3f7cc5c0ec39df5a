package com.zenvazo.grandpool.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newSingleThreadContext

object GPDispatchers {
    @Suppress("OPT_IN_USAGE")
    var IO: CoroutineDispatcher = newSingleThreadContext("IO").limitedParallelism(100)

    var Default: CoroutineDispatcher = Dispatchers.Default
}
