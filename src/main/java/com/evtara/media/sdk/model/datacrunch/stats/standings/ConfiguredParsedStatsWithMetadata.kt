package com.evtara.media.sdk.model.datacrunch.stats.standings

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration

/**
 * Pairs the resolved table configuration with the parsed stats it applies to, so both travel
 * together through later processing.
 */
data class ConfiguredParsedStatsWithMetadata(
    val statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
    val parsedStatsWithMetadata: ParsedStatsWithMetadata
)
