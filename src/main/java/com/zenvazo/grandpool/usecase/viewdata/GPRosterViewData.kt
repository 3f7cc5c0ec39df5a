package com.zenvazo.grandpool.usecase.viewdata

import korlibs.time.DateTimeTz

/**
 * The next period time is nullable, so callers must handle its absence.
 */
data class GPRosterViewData(
    val performers: List<GPCategoryViewData>,
    val nearestPeriodNumber: Int,
    val isInPeriod: Boolean,
    val nextPeriodDatetime: DateTimeTz?
)
