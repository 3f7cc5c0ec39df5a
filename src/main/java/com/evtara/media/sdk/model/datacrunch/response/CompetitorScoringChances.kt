package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

/**
 * All competitors possible scoring chances
 * @property competitor Competitor
 * @property scoringChances List<ScoringChances>
 */
@Serializable
data class CompetitorScoringChances(
    val competitor: Competitor,
    val scoringChances: List<ScoringChances>
)
