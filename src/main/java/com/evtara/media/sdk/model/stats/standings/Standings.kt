package com.evtara.media.sdk.model.stats.standings

import com.evtara.media.sdk.model.datacrunch.stats.Statistics
import kotlinx.serialization.Serializable
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsSerializer

/**
 *
 * Data structure that holds information about standings meta data and standings data.
 *
 * **See Also:**
 *  - [Statistics]
 *
 */
@Serializable(with = StandingsSerializer::class)
data class Standings(
    val id: String,
    val tableMetaData: StatsTableMetaData,
    val competitorStats: List<Statistics>,
) : java.io.Serializable
