package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.sdk.model.domain.Statistics

/**
 * Each auto-sequence column is set to index + 1, so the default index of -1 gives "0". Map plus
 * replaces duplicate keys, so these columns override any same-named stat in both maps.
 */
fun StatisticsResponse.toStatistics(index: Int = -1, autoSequenceColumns: List<String> = emptyList()) = Statistics(
    id = id,
    statsValues = stats.filterValuesNotNull() + autoSequenceColumns.associateWith { (index + 1).toString() },
    competitorStats = competitor.filterValuesNotNull() + autoSequenceColumns.associateWith { (index + 1).toString() },
    player = player,
    playerId = playerId.toString(),
    competitorId = competitorId.toString()
)

/**
 * Rows are numbered by list position: the first response gets "1", the third gets "3".
 */
fun List<StatisticsResponse>.toStatistics(autoSequenceColumns: List<String> = emptyList()) = mapIndexed { i, statisticsResponse ->
    statisticsResponse.toStatistics(i, autoSequenceColumns)
}
