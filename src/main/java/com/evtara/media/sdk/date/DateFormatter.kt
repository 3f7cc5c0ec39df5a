package com.evtara.media.sdk.date

import korlibs.time.DateTimeTz

/**
 * When utc is true, the date is shifted by the local offset before formatting.
 */
interface DateFormatter {
    fun formatDate(date: DateTimeTz, utc: Boolean = false): String
    fun formatNullableDate(date: DateTimeTz?, utc: Boolean = false): String?
}
