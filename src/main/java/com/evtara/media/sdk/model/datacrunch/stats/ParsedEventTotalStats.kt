package com.evtara.media.sdk.model.datacrunch.stats

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.domain.Statistics

/**
 * Totals exist for both competitors (Value) or neither (NotAvailable), so there is no half-filled
 * state.
 */
sealed class ParsedEventTotalStats {

    data object NotAvailable: ParsedEventTotalStats()

    data class Value(
        val awayCompetitor: Competitor,
        val awayCompetitorStats: Statistics,
        val homeCompetitor: Competitor,
        val homeCompetitorStats: Statistics,
    ): ParsedEventTotalStats()
}
