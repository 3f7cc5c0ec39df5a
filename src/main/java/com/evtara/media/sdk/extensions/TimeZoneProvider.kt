package com.evtara.media.sdk.extensions

import java.util.TimeZone

/**
 * Common platform abstraction to retrieve the default system time zone from a common module context.
 */
interface TimeZoneProvider {
    /**
     * Read on each access, so implementations may reflect changes to the system default.
     */
    val defaultTimeZone: TimeZone
}
