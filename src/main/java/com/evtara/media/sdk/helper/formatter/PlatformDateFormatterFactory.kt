package com.evtara.media.sdk.helper.formatter

import com.evtara.media.sdk.date.LocalizedDateTimeFormat

class PlatformDateFormatterFactory(
    private val context: Any,
    private val localeIdentifier: LocaleIdentifier,
) {
    /**
     * Every call builds a new formatter with the factory's locale; the time zone defaults to the
     * JVM's when null.
     */
    fun createLegacyDateFormatter(
        localizedDateTimeFormat: LocalizedDateTimeFormat,
        timezoneIdentifier: String? = null,
    ): LegacyPlatformDateFormatter {
        return LegacyPlatformDateFormatter(
            context = context,
            localizedDateTimeFormat = localizedDateTimeFormat,
            localeIdentifier = localeIdentifier,
            timezoneIdentifier = timezoneIdentifier,
        )
    }
}
