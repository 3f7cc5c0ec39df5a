package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Payloads may carry plays under either key; both are optional.
 */
@Serializable
data class ScoringSummaryResponse(
    val away: Competitor,
    val home: Competitor,
    private val scoringPlayPeriods: Map<String, Period>? = null,
    private val playByPeriod: Map<String, Period>? = null ): SealedScoringSummaryResponse {

    /**
     * Prefers scoringPlayPeriods, falls back to playByPeriod, and yields an empty map when neither
     * was sent, so callers never see null.
     */
    override val groupedPlays: Map<String, Period>
        get() = scoringPlayPeriods ?: playByPeriod ?: emptyMap()

    @Serializable
    data class Period(val period: Int,
                      private val periodTitle: String? = null,
                      private val periodTitleFr: String? = null,
                      private val periodDetails: String? = null,
                      private val periodDetailsFr: String? = null,
                      val homeScore: Int? = null,
                      val awayScore: Int? = null,
                      override val plays: List<PlayWithJsonObject> = emptyList() ): SealedScoringSummaryPeriod {
        // Transient keeps these derived fields out of serialization; they are rebuilt from the raw
        // English and French fields, with a missing title or detail becoming an empty string.
        @Transient
        override val localizedPeriodTitle: LocalizeText = LocalizeText(periodTitle ?: "", periodTitleFr ?: "")
        @Transient
        override val localizedPeriodDetails: LocalizeText = LocalizeText(periodDetails ?: "", periodDetailsFr ?: "")
    }
}
