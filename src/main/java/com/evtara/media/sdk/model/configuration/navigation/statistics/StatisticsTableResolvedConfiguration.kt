package com.evtara.media.sdk.model.configuration.navigation.statistics

/**
 * Pairs a table configuration with its resolved columns; declares no serialization support.
 */
data class StatisticsTableResolvedConfiguration(
    val statisticsTableConfiguration: StatisticsTableConfiguration,
    val resolvedColumns: List<StatisticsTableConfiguration.Column>,
)
