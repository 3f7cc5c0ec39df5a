package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.viewmodel.statistics.StatsSortOrder

/**
 * Pairs the sorted column index with its sort direction.
 */
data class StatsTableSortViewData(
    val selectedColumnIndex: Int,
    val sortOrder: StatsSortOrder
)
