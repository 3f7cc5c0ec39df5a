package com.evtara.media.articles.extensions

/**
 * Not clamped: amount 0 gives start, 1 gives stop, 0.5 with 0 and 10 gives 5, and 2 with 0 and 10
 * gives 20.
 */
fun lerp(start: Float, stop: Float, amount: Float): Float =
    (1 - amount) * start + amount * stop
