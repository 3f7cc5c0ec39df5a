package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.serializer.ColorAsStringSerializer
import com.evtara.media.sdk.model.configuration.sports.Stat
import com.evtara.media.sdk.model.configuration.sports.StatData
import com.dralanor.trikot.viewmodels.properties.Color
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * When the payload has no color, competitorColor falls back to black.
 */
@Serializable
data class NextGenPlayerStatsResponse(
    @Serializable(with = ColorAsStringSerializer::class)
    val competitorColor: Color = Color.black,
    val category: String,
    val statCategoryDetails: Map<String, Statistic> = emptyMap()
) {
    /**
     * Kept out of serialization and computed from statCategoryDetails when the object is built, so
     * it matches the decoded map and is never written back out. Entries follow statCategoryDetails
     * order, and an empty map yields no stats.
     */
    @Transient
    val stats: Map<String, Stat> = LinkedHashMap<String, Stat>().apply {
        statCategoryDetails.forEach { (t, u) -> put(t, Stat(t, u.toStatData())) }
    }

    @Serializable
    data class Statistic(
        val ranking: String? = null,
        val value: String? = null,
        val leader: String? = null,
        val nbPlayers: String? = null
    ) {
        /**
         * Copies the four fields in order with nulls kept, so a missing field stays null in
         * StatData.
         */
        fun toStatData() = StatData(
            ranking,
            value,
            leader,
            nbPlayers
        )
    }
}
