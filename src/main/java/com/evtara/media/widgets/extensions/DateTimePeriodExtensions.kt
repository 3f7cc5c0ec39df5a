package com.evtara.media.widgets.extensions

import kotlinx.datetime.DateTimePeriod

/**
 * Counts only whole weeks in the days field, truncating toward zero: 13 days gives 1, -8 gives -1.
 */
val DateTimePeriod.weeks: Int
    get() = days / 7
