package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport

/**
 * Each overload turns a raw table configuration into a resolved one; they differ only in the extra
 * context used to choose columns.
 */
interface StatisticsTableConfigurationUseCase {
    fun resolveConfiguration(
        statisticsTableConfiguration: StatisticsTableConfiguration
    ): StatisticsTableResolvedConfiguration

    /**
     * playerPosition is nullable, so callers without a position still use this overload.
     */
    fun resolveConfiguration(
        statisticsTableConfiguration: StatisticsTableConfiguration,
        sportType: Sport,
        playerPosition: String?
    ): StatisticsTableResolvedConfiguration

    /**
     * columnsBySport is keyed by String, so the sport's key must match the Strings in this map.
     */
    fun resolveConfiguration(
        statisticsTableConfiguration: StatisticsTableConfiguration,
        sportType: Sport,
        columnsBySport: Map<String, List<String>>
    ): StatisticsTableResolvedConfiguration

    /**
     * Bulk form of resolveConfiguration for a list of configurations.
     */
    fun resolveConfigurations(
        statisticsTableConfigurations: List<StatisticsTableConfiguration>
    ): List<StatisticsTableResolvedConfiguration>
}
