package com.evtara.media.sdk.date

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.toKlockLocale
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan

class DateFormatterImpl(
    localizedDateTimeFormat: LocalizedDateTimeFormat,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    brand: Brand,
    localeIdentifier: LocaleIdentifier? = null
) : DateFormatter {
    /**
     * An explicit locale wins over the brand locale and also picks the localized pattern.
     */
    private val locale: LocaleIdentifier = localeIdentifier ?: brand.locale
    /**
     * Pattern and locale are fixed at construction; changing the brand locale later does not
     * affect this instance.
     */
    private val patternFormat = DateFormat(localizedDateTimeFormat.stringFormat(locale)).withLocale(locale.toKlockLocale())

    override fun formatDate(date: DateTimeTz, utc: Boolean): String {
        return if (utc) {
            // Adds the local offset in milliseconds; with a +2h offset, 10:00 is printed as 12:00.
            date.addOffset(TimeSpan(timezoneOffsetProvider.localOffsetMillis))
        } else {
            date
        }.format(patternFormat)
    }
    override fun formatNullableDate(date: DateTimeTz?, utc: Boolean): String? {
        return date?.let { formatDate(it, utc) }
    }
}
