package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * redLines defaults to empty when absent from the payload, which leaves delimitersIndexes empty.
 */
@Serializable
data class DivisionStandingsResponse(
    val id: String,
    private val redLines: List<Int> = emptyList(),
    val division: Division,
    val competitorStats: List<CompetitorStats>
) {
    // Red line positions shifted to zero-based indexes
    @Transient
    val delimitersIndexes: List<Int> = redLines.map { it - 1 }

    @Serializable
    data class Division(

        @SerialName("label") private val rawLabel: String,
        @SerialName("labelFr") private val rawLabelFr: String
    ) {
        /**
         * Excluded from serialization and built once from the two raw fields at construction, so
         * it always matches the values that were decoded.
         */
        @Transient
        val label = LocalizeText(rawLabel, rawLabelFr)
    }

    @Serializable
    data class CompetitorStats(
        val competitor: Competitor,
        val stats: Map<String, String>
    )
}
