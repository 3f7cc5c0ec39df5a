package com.evtara.media.sdk.date

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import org.koin.core.annotation.Single

/**
 * One instance per Koin scope; every formatter it creates shares the same offset provider and
 * brand.
 */
@Single
class DateFormatterFactoryImpl(
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val brand: Brand
) : DateFormatterFactory {
    /**
     * Each call builds a new formatter, so the pattern is resolved again on every call.
     */
    override fun createDateFormatter(localizedDateTimeFormat: LocalizedDateTimeFormat, localeIdentifier: LocaleIdentifier?): DateFormatter =
        DateFormatterImpl(localizedDateTimeFormat, timezoneOffsetProvider, brand, localeIdentifier)

    override fun createDateRangeFormatter(localizedDateTimeFormat: LocalizedDateRangeFormat, localeIdentifier: LocaleIdentifier?): DateRangeFormatter =
        DateRangeFormatterImpl(localizedDateTimeFormat, timezoneOffsetProvider, brand, localeIdentifier)
}
