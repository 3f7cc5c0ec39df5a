package ca.zenvazo.jasper.utils

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal class TimeProviderImpl: TimeProvider {
    /**
     * Reads the system clock, so successive calls can go backwards if the device clock is changed.
     */
    override fun now(): Instant = Clock.System.now()
}
