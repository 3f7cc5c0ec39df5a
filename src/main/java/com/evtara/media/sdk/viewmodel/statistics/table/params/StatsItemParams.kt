package com.evtara.media.sdk.viewmodel.statistics.table.params

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemAlignment
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Everything needed to render one stat cell: which column, whose statistics, the sport and logo
 * type that shape the output, and the already-parsed values.
 */
data class StatsItemParams(
    val column: StatisticsTableConfiguration.Column,
    val statistics: Statistics,
    val alignment: StatsTableItemAlignment,
    val tapAction: ViewModelAction?,
    val sportType: Sport,
    val logoType: LogoType,
    val parsedStats: ParsedStats
)
