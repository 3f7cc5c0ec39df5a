package com.evtara.media.sdk.date

/**
 * Patterns use the korlibs.time DateFormat syntax; quoted letters such as 'T' and 'Z' are
 * literals, not zone fields.
 */
internal object ConstDateTimeFormat {
    /**
     * The trailing 'Z' is a literal, so this pattern neither reads nor writes a real offset.
     */
    const val CAPI_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSz"
    const val STATS_TIME_FORMAT = "mm:ss"
    const val STATS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val RACE_TIME_FORMAT = "m:ss.SSS"
    /**
     * XXX takes an offset such as +05:00 in place of a literal Z.
     */
    const val SCHEDULE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
    /**
     * Holds no zone or offset, so parsed values carry no offset of their own.
     */
    const val PAPI_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val PAPI_DATE_FORMAT_SHORT = "yyyy-MM-dd'T'HH:mm"
    const val DAPI_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    const val VIDEO_DURATION_TIME_FORMAT_HOURS = "HH:mm:ss"
    const val VIDEO_DURATION_TIME_FORMAT_MINUTES = "mm:ss"
    const val VIDEO_DURATION_TIME_FORMAT_SECONDS = "ss"

    const val PLAYER_ACTIVITY_RESPONSE_FORMAT = "yyyy-MM-dd"

}
