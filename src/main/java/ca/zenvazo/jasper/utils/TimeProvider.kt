package ca.zenvazo.jasper.utils

import kotlinx.datetime.Instant

/**
 * Lets callers swap in a fixed clock, so time-dependent logic can be tested.
 */
fun interface TimeProvider {
    fun now(): Instant
}
