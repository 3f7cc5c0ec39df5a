package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Either period map may be absent; callers read periods instead.
 */
@Serializable
data class ScoringSummaryResponse(
    val away: Competitor,
    val home: Competitor,
    private val scoringPlayPeriods: Map<String, Period>? = null,
    private val playByPeriod: Map<String, Period>? = null
) {
    // Uses playByPeriod when scoringPlayPeriods is absent, else an empty map
    val periods: Map<String, Period>
        get() = scoringPlayPeriods ?: playByPeriod ?: emptyMap()
    @Serializable
    data class Period(
        private val period: Int,
        private val periodTitle: String,
        private val periodTitleFr: String,
        private val periodDetails: String? = null,
        private val periodDetailsFr: String? = null,
        val homeScore: Int? = null,
        val awayScore: Int? = null,
        val plays: List<PlayWithJsonObject> = emptyList()
    ) {
        // Not serialized; rebuilt from the private title fields whenever a Period is created,
        // including on decoding.
        @Transient
        val titleLocalized = LocalizeText(periodTitle, periodTitleFr)
        // Missing details in either language become empty strings, so this text always exists.
        @Transient
        val detailsLocalized = LocalizeText(periodDetails ?: "", periodDetailsFr ?: "")
    }
}
