package com.evtara.media.sdk.extensions

import java.util.TimeZone

class TimeZoneProviderImpl: TimeZoneProvider {
    /**
     * Not cached: a change to the JVM default zone shows on the next read.
     */
    override val defaultTimeZone: TimeZone get() = TimeZone.getDefault()
}
