package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.serializer.ColorAsStringSerializer
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerStatsResponse
import com.dralanor.trikot.viewmodels.properties.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing competitorColor decodes as black and missing statCategoryDetails as an empty map; id and
 * category are required.
 */
@Serializable
data class PlayerStatsResponse(
    val id: String,
    @Serializable(with = ColorAsStringSerializer::class)
    val competitorColor: Color = Color.black,
    @SerialName("category")
    val position: String,
    @SerialName("statCategoryDetails")
    val stats: Map<String, Statistic> = emptyMap()
) {
    /**
     * Drops id and Statistic.name: the next-gen form keeps only color, position and per-key stats,
     * so map keys are preserved but those fields are lost.
     */
    fun toNextGen(): NextGenPlayerStatsResponse =
        NextGenPlayerStatsResponse(
            competitorColor,
            position,
            stats.mapValues { (_, statistic: Statistic) ->
                statistic.toNextGen()
            }
        )

    @Serializable
    data class Statistic(
        val name: String,
        @SerialName("stats") val statData: StatisticData
    ) {
        fun toNextGen(): NextGenPlayerStatsResponse.Statistic =
            NextGenPlayerStatsResponse.Statistic(
                statData.ranking,
                statData.value,
                statData.leader,
                statData.nbPlayers
            )

        // Every field is nullable with a null default, so partial stat objects still decode.
        @Serializable
        data class StatisticData(
            val ranking: String? = null,
            val value: String? = null,
            val leader: String? = null,
            val nbPlayers: String? = null
        )
    }
}
