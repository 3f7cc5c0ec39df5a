package com.zenvazo.grandpool.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Has no Job or dispatcher, so its coroutines cannot be cancelled through this scope.
 */
object PreviewScope: CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
