package com.evtara.media.sdk.helper.formatter

import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.toJavaDate
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.datetime.Instant

class LegacyPlatformDateFormatter(
    context: Any,
    localizedDateTimeFormat: LocalizedDateTimeFormat,
    localeIdentifier: LocaleIdentifier,
    timezoneIdentifier: String?,
) {
    private val dateFormat: SimpleDateFormat

    private fun SimpleDateFormat.applyDateFormatSymbols(symbols: DateFormatSymbols) =
        also {
            it.dateFormatSymbols = symbols
        }

    private fun SimpleDateFormat.applyTimeZone(timezone: TimeZone?) =
        also {
            timezone?.let {
                timeZone = it
            }
        }

    init {
        // fr-CA replaces the TimeTimezone format with TimeAmPm, while the AM/PM strings are forced
        // to "AM"/"PM" for every locale.
        val locale = Locale.forLanguageTag(localeIdentifier.locale)
        // A null identifier leaves the formatter on the JVM default time zone. An unknown ID makes
        // getTimeZone fall back to GMT.
        val timeZone = timezoneIdentifier?.let { TimeZone.getTimeZone(it) }

        val customDateFormatSymbols = DateFormatSymbols(locale).apply {
            amPmStrings = arrayOf("AM", "PM")
        }

        // fr-CA uses the AM/PM time format in place of the timezone one
        val format = (
            if (localeIdentifier == LocaleIdentifier.FR_CA &&
                localizedDateTimeFormat == LocalizedDateTimeFormat.TimeTimezone
            ) {
                LocalizedDateTimeFormat.TimeAmPm
            } else {
                localizedDateTimeFormat
            }
            ).stringFormat(
            localeIdentifier,
        )

        dateFormat =
            SimpleDateFormat(format, locale)
                .applyTimeZone(timeZone)
                .applyDateFormatSymbols(customDateFormatSymbols)
    }

    fun formatDate(date: Instant): String {
        // SimpleDateFormat is not thread-safe, so one instance must not be used by concurrent
        // formatDate calls.
        return dateFormat.format(date.toJavaDate())
    }
}
