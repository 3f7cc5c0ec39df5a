package com.evtara.media.sdk.date

import korlibs.time.DateTimeTz

interface DateRangeFormatter {
    /**
     * When utc is true, both ends are shifted by the local offset before formatting.
     */
    fun formatDate(startDate: DateTimeTz, endDate: DateTimeTz, utc: Boolean = false): String
}
