package com.evtara.media.sdk.model.datacrunch.response

/**
 * Sealed; plays are grouped into periods keyed by a string.
 */
sealed interface SealedScoringSummaryResponse {
    val groupedPlays: Map<String, SealedScoringSummaryPeriod>
}
