package com.evtara.media.sdk.date

import com.evtara.media.sdk.helper.formatter.LocaleIdentifier

interface DateFormatterFactory {
    /**
     * A null localeIdentifier makes the formatter fall back to the brand locale.
     */
    fun createDateFormatter(localizedDateTimeFormat: LocalizedDateTimeFormat, localeIdentifier: LocaleIdentifier? = null): DateFormatter
    fun createDateRangeFormatter(localizedDateTimeFormat: LocalizedDateRangeFormat, localeIdentifier: LocaleIdentifier? = null): DateRangeFormatter
}
