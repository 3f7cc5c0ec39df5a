package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.serialization.Serializable

/**
 * The odds of a golf tournament, per player: to win, to finish top 10 and top 20. A bet has an id
 * only while it can be placed.
 */
@Serializable
data class NextGenBettingTournamentOddsResponse(
    val oddsLineType: String? = null,
    val playerOdds: List<PlayerOdds> = emptyList(),
    val status: Status? = null,
) {
    /** The tournament's state; once it has ended no bet can be added. */
    @Serializable
    data class Status(
        val ended: Boolean? = null,
    )

    /**
     * seoIdentifier is required to decode a player's odds.
     */
    @Serializable
    data class PlayerOdds(
        val seoIdentifier: String,
        val displayName: String = "",
        val toWin: Odd? = null,
        val top10: Odd? = null,
        val top20: Odd? = null,
    ) {
        @Serializable
        data class Odd(
            val odds: String? = null,
            val marketId: String? = null,
            val betId: Int? = null,
        ) {
            /**
             * Both the market id and the bet id are needed; if either is missing the odd is shown
             * but cannot be bet.
             */
            val betData: BetData? get() = if (marketId != null && betId != null) BetData(marketId, betId) else null
        }

        /** The bet columns, in display order. */
        enum class BetType(private val odd: (PlayerOdds) -> Odd?) {
            /**
             * The order of the constants is the order of the columns.
             */
            TO_WIN({ it.toWin }),
            TOP_10({ it.top10 }),
            TOP_20({ it.top20 });

            /**
             * The odds text as sent, or null when the player has no such market.
             */
            fun getLocalized(player: PlayerOdds): String? = odd(player)?.odds

            fun getBetData(player: PlayerOdds): BetData? = odd(player)?.betData
        }
    }
}
