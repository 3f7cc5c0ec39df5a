package com.evtara.media.sdk.date

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.toKlockLocale
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan

class DateRangeFormatterImpl(
    localizedDateRangeFormat: LocalizedDateRangeFormat,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    brand: Brand,
    localeIdentifier: LocaleIdentifier? = null
) : DateRangeFormatter {
    private val locale: LocaleIdentifier = localeIdentifier ?: brand.locale

    /**
     * Each range format gives a start and end pattern pair; the two results are joined with no
     * separator.
     */
    private val defaultStartFormat = DateFormat(localizedDateRangeFormat.stringFormat(locale).default.first).withLocale(locale.toKlockLocale())
    private val defaultEndFormat = DateFormat(localizedDateRangeFormat.stringFormat(locale).default.second).withLocale(locale.toKlockLocale())

    private val longStartFormat = DateFormat(localizedDateRangeFormat.stringFormat(locale).long.first).withLocale(locale.toKlockLocale())
    private val longEndFormat = DateFormat(localizedDateRangeFormat.stringFormat(locale).long.second).withLocale(locale.toKlockLocale())

    override fun formatDate(startDate: DateTimeTz, endDate: DateTimeTz, utc: Boolean): String {
        val start = if (utc) {
            // Both ends get the same offset, so the month comparison below uses shifted values.
            startDate.addOffset(TimeSpan(timezoneOffsetProvider.localOffsetMillis))
        } else {
            startDate
        }

        val end = if (utc) {
            endDate.addOffset(TimeSpan(timezoneOffsetProvider.localOffsetMillis))
        } else {
            endDate
        }

        // Only the month number is compared, so Jan 2024 to Jan 2025 still uses the short default
        // pair.
        return if (start.month == end.month) {
            start.format(defaultStartFormat) + end.format(defaultEndFormat)
        } else {
            start.format(longStartFormat) + end.format(longEndFormat)
        }
    }
}
