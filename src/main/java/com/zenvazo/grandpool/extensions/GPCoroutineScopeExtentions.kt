package com.zenvazo.grandpool.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Cancels with no cause, so the scope gets the default CancellationException.
 */
fun CoroutineScope.cancel() {
  cancel(null)
}
