package com.evtara.media.sdk.model.nextgensports.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model for betting player futures.
 */
@Serializable
data class BettingPlayerFuturesResponse(
    val labels: Map<String, String> = emptyMap(),
    val playerAwards: List<PlayerAward> = emptyList()
) {
    /**
     * betId, marketId and bettingLines have no defaults, so an award missing any of them fails
     * decoding; player may be omitted.
     */
    @Serializable
    data class PlayerAward(
        val betId: Int,
        val marketId: String,
        val bettingLines: BettingLines,
        val player: Player? = null
    )
    
    @Serializable
    data class BettingLines(
        @SerialName("OPENING")
        val opening: BettingLine? = null,
        @SerialName("CURRENT")
        val current: BettingLine? = null
    )
    
    /**
     * moneyline is kept as a String as received, not parsed into a number.
     */
    @Serializable
    data class BettingLine(
        val moneyline: String
    )
    
    @Serializable
    data class Player(
        val playerId: Int? = null,
        val displayName: String? = null,
        val seoIdentifier: String? = null,
        val competitorId: Int? = null,
        val teamSeoIdentifier: String? = null
    )
}
