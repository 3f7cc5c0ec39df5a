package com.evtara.media.sdk.model.datacrunch.stats.standings

import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import kotlinx.serialization.Serializable

/**
 * Uses a custom StandingsSerializer for kotlinx, while also implementing java.io.Serializable so
 * instances can be passed through Java serialization.
 */
@Serializable(with = StandingsSerializer::class)
data class Standings(
    val id: String,
    val tableMetaData: StatsTableMetaData,
    val competitorStats: List<StatisticsResponse>,
    val delimitersIndexes: List<Int> = emptyList()
) : java.io.Serializable
