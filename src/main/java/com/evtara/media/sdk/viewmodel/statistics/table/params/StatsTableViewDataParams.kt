package com.evtara.media.sdk.viewmodel.statistics.table.params

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener

/**
 * Inputs for one table's view data, keyed by tableId. Defaults are index 0, no totals and
 * Sport.EMPTY; logoType must always be passed.
 */
data class StatsTableViewDataParams(
    val tableId: String,
    val statisticsViewModelListener: StatisticsViewModelListener,
    val totalStats: Statistics? = null,
    val sportType: Sport = Sport.EMPTY,
    val tableIndex: Int = 0,
    val logoType: LogoType
)
