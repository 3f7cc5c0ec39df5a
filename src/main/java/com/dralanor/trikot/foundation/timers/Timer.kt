package com.dralanor.trikot.foundation.timers

import com.dralanor.trikot.streams.cancellable.Cancellable

/**
 * cancel stops the block from running again.
 */
interface Timer : Cancellable
