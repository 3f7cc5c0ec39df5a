package com.evtara.media.sdk.model.datacrunch.response

/**
 * goal is nullable, so a play can leave goal status unknown.
 */
sealed interface SealedScoringSummaryPlay {
    val isShootout: Boolean
    val goal: Boolean?
}
