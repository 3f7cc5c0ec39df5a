package com.zenvazo.grandpool.date

import korlibs.time.DateTimeTz

interface GPDateFormatter {
    /**
     * A null date gives a null result instead of an empty string.
     */
    fun formatDate(date: DateTimeTz?): String?
}
