package com.evtara.media.sdk.model.nextgensports

import com.evtara.media.sdk.model.datacrunch.Competitor

/**
 * outcome is derived once from the private rawOutcome when the object is built. It sits outside
 * the constructor, so equals and copy go by rawOutcome, not outcome.
 */
data class TeamResult(
    val competitor: Competitor? = null,
    val score: Int? = null,
    val shootoutScore: Int? = null,
    private val rawOutcome: String? = null,
    val timeoutsLeft: String? = null,
) {
    // region Public variables
    val outcome: GameEventStatusOutcome = GameEventStatusOutcome.valueFrom(rawOutcome)
    // endregion
}
