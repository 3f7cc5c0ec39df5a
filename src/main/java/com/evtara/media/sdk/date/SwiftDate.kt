package com.evtara.media.sdk.date

import korlibs.time.Date

data class SwiftDate(
    val year: Int,
    val month: Int,
    val day: Int,
) {
    companion object {
        /**
         * month1 is the 1-based month, so March becomes 3, matching what toKlockDate passes back.
         */
        fun toSwiftDate(date: Date) = SwiftDate(
            year = date.year,
            month = date.month1,
            day = date.day,
        )
    }

    fun toKlockDate() = Date(year, month, day)
}
