package com.evtara.media.sdk.date

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz

class DateParserImpl(
    private val brand: Brand,
    private val localizedDateTimeFormat: LocalizedDateTimeFormat? = null,
    private val customFormatPattern: String? = null,
    private val useDefaultFormats: Boolean = false
) : DateParser {
    override fun tryParseDateOrNull(date: String, customLocale: LocaleIdentifier?): DateTimeTz? {
        return if (useDefaultFormats) {
            // DateFormat.parse throws on unknown input, so the failure is turned into null.
            runCatching { DateFormat.parse(date) }.getOrNull()
        } else {
            // The locale only selects the localized pattern and is not applied to the parse
            // itself.
            val locale = customLocale ?: brand.locale
            (customFormatPattern ?: localizedDateTimeFormat?.stringFormat(locale))?.let {
                DateFormat(it).tryParse(date)
            }
        }
    }
}
