package com.zenvazo.grandpool.usecase.viewdata

import korlibs.time.DateTimeTz

/**
 * Performers are split into three lists; nextPeriodDateTime is nullable, so there may be no
 * upcoming period.
 */
data class GPTradePerformersViewData(
    val injuredPerformers: List<PerformerViewData>,
    val coldPerformers: List<PerformerViewData>,
    val othersPerformers: List<PerformerViewData>,
    val currentPeriod: Int,
    val isInPeriod: Boolean,
    val nextPeriodDateTime: DateTimeTz?
)
