package com.evtara.media.sdk.date

interface TimezoneOffsetProvider {
    /**
     * Current offset from UTC in milliseconds, e.g. -18000000.0 for UTC-5.
     */
    val localOffsetMillis: Double
    /**
     * Zone id such as "America/Toronto".
     */
    val timezoneJodaId: String
}
