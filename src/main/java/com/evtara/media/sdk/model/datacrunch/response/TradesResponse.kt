package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.nextgensports.response.NextGenTrade
import kotlinx.serialization.Serializable

/**
 * The trades of a league from the legacy feed, which sends them in the next-gen shape.
 */
@Serializable
data class TradesResponse(
    val trades: List<NextGenTrade> = emptyList(),
) {
    /**
     * Returns the decoded trades unchanged, since the feed already sends the next-gen shape.
     */
    fun toNextGen(): List<NextGenTrade> = trades
}
