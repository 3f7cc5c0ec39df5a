package com.welredor.android.ads

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.getOrSet

internal object CurrentTimeAdapter {
    /**
     * SimpleDateFormat isn't thread safe, so each thread gets its own formatter from this
     * ThreadLocal.
     */
    private val formatter: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        // Each thread builds its formatter lazily on first use and keeps it for later calls.
        override fun initialValue(): SimpleDateFormat = createFormatter()
    }

    private fun createFormatter() =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Produces UTC time with millisecond precision, e.g. "2000-01-02T03:04:05.678Z"; Locale.US
     * keeps the digits ASCII whatever the device locale is.
     */
    fun currentTimeAsString(): String =
        formatter.getOrSet { createFormatter() }.format(Date())
}
