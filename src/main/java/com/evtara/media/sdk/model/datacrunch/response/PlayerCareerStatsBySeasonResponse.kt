package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerCareerStatsBySeasonResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The JSON "stats" array maps to statistics, and each entry's "stats" object maps to innerStats.
 */
@Serializable
data class PlayerCareerStatsBySeasonResponse(
    val id: String,
    val playerId: Int,
    val playerPosition: String? = null,
    val category: String? = null,
    @SerialName("stats")
    val statistics: List<Statistics>
) {
    /**
     * In the stats map, keys from innerStats override the derived "season" and "league" entries,
     * because the right-hand map wins on duplicate keys.
     */
    @Serializable
    data class Statistics(
        val competitorId: Int? = null,
        val competitorSeoId: String? = null,
        val league: String? = null,
        val season: String,
        val seasonInt: Int,
        val sequence: Int? = null,
        @SerialName("stats")
        private val innerStats: Map<String, String> = emptyMap()
    ) {

        // Season and league (when present) followed by the inner stats; not serialized.
        @Transient
        val stats: Map<String, String> = mapOf("season" to season, "league" to league).filterValuesNotNull() + innerStats

    }

    /**
     * Each season's combined stats map becomes one list entry, in the order of statistics, so an
     * empty statistics list yields an empty list.
     */
    fun toNextGen(): NextGenPlayerCareerStatsBySeasonResponse {
        return NextGenPlayerCareerStatsBySeasonResponse(
            playerPosition,
            playerId,
            statistics.map { it.stats }
        )
    }
}
