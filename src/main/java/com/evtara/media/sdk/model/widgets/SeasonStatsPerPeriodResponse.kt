package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SeasonStatsPerPeriodResponse(
    val away: Team? = null,
    val leaders: Team? = null,
    val home: Team? = null,
) {
    /**
     * Decoding fails if statCategories is absent, since only competitor has a default.
     */
    @Serializable
    data class Team(
        val competitor: Competitor? = null,
        val statCategories: Map<String, StatCategory>,
    ) {
        @Serializable
        data class StatCategory(
            val stats: Map<String, Stat>,
        ) {
            @Serializable
            data class Stat(
                val value: String,
                private val orderBy: String,
                val ranking: String? = null,
                val leader: Competitor? = null,

                ) {
                /**
                 * Excluded from serialization and derived from orderBy, ignoring case: "ASCENDING"
                 * gives true, any other value false.
                 */
                @Transient
                val ascending = orderBy.lowercase() == "ascending"
            }
        }
    }
}
