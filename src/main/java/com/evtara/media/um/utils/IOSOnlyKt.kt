package com.evtara.media.um.utils

/**
 * Returns Nothing, so callers can use it as an expression in Android branches of shared code.
 */
fun iosOnly(): Nothing {
    throw NotImplementedError()
}
