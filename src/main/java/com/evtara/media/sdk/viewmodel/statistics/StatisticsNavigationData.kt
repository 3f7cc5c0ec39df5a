package com.evtara.media.sdk.viewmodel.statistics

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport

import kotlinx.serialization.Serializable

/**
 * Serializable, so every field type, including Sport and the table configurations, must be
 * serializable too; all ids are optional.
 */
@Serializable
data class StatisticsNavigationData(
    val statisticsTableConfigurations: List<StatisticsTableConfiguration>,
    val sportType: Sport,
    val leagueDataCrunchId: String? = null,
    val teamDataCrunchId: String? = null,
    val competitorId: Int? = null,
    val tableNavigationData: TableNavigationData? = null,
)
