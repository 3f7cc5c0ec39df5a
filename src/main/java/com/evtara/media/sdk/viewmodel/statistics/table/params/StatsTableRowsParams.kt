package com.evtara.media.sdk.viewmodel.statistics.table.params

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener

/**
 * Bundles the inputs for building a statistics table's rows. Being a data class, two instances
 * with equal fields compare equal. Omitted arguments default to the first table, no totals,
 * Sport.EMPTY; logoType has no default and must be given.
 */
internal data class StatsTableRowsParams(
    val statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
    val parsedStats: ParsedStats,
    val statisticsViewModelListener: StatisticsViewModelListener,
    val tableIndex: Int = 0,
    val totalStats: Statistics? = null,
    val sportType: Sport = Sport.EMPTY,
    val logoType: LogoType
)
