package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

/**
 * Contains the event statistics for each competitor
 * @property home CompetitorStats
 * @property away CompetitorStats
 */
@Serializable
data class CompetitorStatsResponse(
    val away: CompetitorStats,
    val home: CompetitorStats
) {

    /**
     * Event statistics for a competitor
     * @property competitor Competitor
     * @property stats Map<String, String>, event statistics where key is the statistic name and the value the statistic value
     */
    @Serializable
    data class CompetitorStats(
        val competitor: Competitor,
        val stats: Map<String, String>
    )
}
