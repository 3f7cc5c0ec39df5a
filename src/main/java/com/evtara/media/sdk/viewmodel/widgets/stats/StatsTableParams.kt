package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions

/**
 * Inputs for building one stats table view data, with T the raw data type the matching use case
 * understands.
 */
class StatsTableParams<T>(
    val data: T?,
    val sportType: Sport,
    val statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
    val listener: StatisticsViewModelListener,
    val columnWidth: Int,
    val fillWidthColumnIndex: Int? = null,
    val leagueDatacrunchId: String,
    val tableIndex: Int = 0,
    val sortOptions: StatsSortOptions.Value? = null,
    val delimitersIndexes: List<Int> = emptyList(),
    val title: String = "",
    val logoType: LogoType
)
