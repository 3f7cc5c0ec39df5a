package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText

/**
 * Sealed period grouping; each period carries its plays with title and details in both languages.
 */
sealed interface SealedScoringSummaryPeriod {
    val plays: List<SealedScoringSummaryPlay>
    val localizedPeriodTitle: LocalizeText
    val localizedPeriodDetails: LocalizeText
}
