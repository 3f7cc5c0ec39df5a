package com.evtara.media.sdk.model.datacrunch.stats.standings

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StandingsCupGroup(
    val id: String,
    val cupGroup: CupGroup,
    val competitorStats: List<StatisticsCupGroupResponse>,
    @SerialName("redLines")
    val delimitersIndexes: List<Int> = emptyList(),
) {

    @Serializable
    data class CupGroup(
        val groupId: Int,
        val name: String,
        val nameFr: String?,
    ) {
        /**
         * Computed from name and nameFr rather than read from the payload, so it is never
         * serialized; a null nameFr is replaced by orDefault().
         */
        @Transient
        val localizedName: LocalizeText =
            LocalizeText(name.orDefault(), nameFr.orDefault())
    }

    @Serializable
    data class StatisticsCupGroupResponse(
        val id: String,
        val cupStats: Map<String, String>,
        val competitor: Map<String, String> = emptyMap(),
    ) {
        fun toStatisticsResponse(): StatisticsResponse {
            return StatisticsResponse(
                this.id,
                this.cupStats,
                this.competitor,
                null,
                null,
                null,
            )
        }
    }
}
