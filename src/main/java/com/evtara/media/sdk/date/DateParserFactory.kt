package com.evtara.media.sdk.date

interface DateParserFactory {
    fun createDateParser(localizedDateTimeFormat: LocalizedDateTimeFormat): DateParser
    /**
     * The pattern is used as given and does not depend on the locale.
     */
    fun createDateParser(dateTimeFormatPattern: String): DateParser
    fun createGenericDateParser(): DateParser
}
