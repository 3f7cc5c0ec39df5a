package com.zenvazo.grandpool.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object GPDispatchers {
    @Suppress("OPT_IN_USAGE")
    var IO: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(100)

    var Default: CoroutineDispatcher = Dispatchers.Default
}
