package com.welredor.android.common

import com.welredor.android.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Suppress("unused")
fun <T> Flow<List<T>>.log(logger: Logger, header: String) = onEach {
    // Items pass through unchanged. Each emission logs the header, then one verbose line per
    // element.
    logger.v { "$header:" }
    it.forEach { info -> logger.v { "$info" } }
}
