package com.evtara.media.sdk.date

import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import korlibs.time.DateTimeTz

interface DateParser {
    /**
     * Returns null instead of throwing when the text does not match.
     */
    fun tryParseDateOrNull(date: String, customLocale: LocaleIdentifier? = null): DateTimeTz?
}
