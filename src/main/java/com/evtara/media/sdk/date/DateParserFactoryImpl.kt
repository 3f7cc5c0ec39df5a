package com.evtara.media.sdk.date

import com.evtara.media.sdk.brand.Brand
import org.koin.core.annotation.Single

/**
 * Holds only the brand; each parser it creates reads the brand locale when it parses.
 */
@Single
class DateParserFactoryImpl(
    private val brand: Brand
) : DateParserFactory {
    override fun createDateParser(localizedDateTimeFormat: LocalizedDateTimeFormat): DateParser =
        DateParserImpl(brand, localizedDateTimeFormat)

    override fun createDateParser(dateTimeFormatPattern: String): DateParser =
        DateParserImpl(brand, customFormatPattern = dateTimeFormatPattern)

    /**
     * This parser ignores locale and tries the library's built-in formats.
     */
    override fun createGenericDateParser(): DateParser =
        DateParserImpl(brand, useDefaultFormats = true)
}
