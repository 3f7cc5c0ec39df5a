package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * All three teams default to null, so a response missing any of them still decodes.
 */
@Serializable
data class SeasonStatsPerPeriodResponse(
    val away: Team? = null,
    val leaders: Team? = null,
    val home: Team? = null
) {

    @Serializable
    data class Team(
        val competitor: Competitor? = null,
        val statCategories: Map<String, StatCategory>
    ) {

        @Serializable
        data class StatCategory(
            val stats: Map<String, Stat>
        ) {

            /**
             * orderByAscending is derived from orderBy at construction and is excluded from
             * serialization, so it is never read from or written to JSON; the comparison ignores
             * case, so "Ascending" and "ASCENDING" both give true.
             */
            @Serializable
            data class Stat(
                val value: String,
                val orderBy: String,
                val ranking: String? = null,
                val leader: Competitor? = null
            ) {
                /**
                 * True if stat order by is ascending (see [orderBy]).
                 */
                @Transient
                val orderByAscending: Boolean = orderBy.lowercase() == "ascending"
            }

        }

    }

}
