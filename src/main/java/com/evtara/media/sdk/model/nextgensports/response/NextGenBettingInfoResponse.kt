package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.serialization.Serializable

/**
 * The betting lines of one game from the next-gen feed: money lines, spreads and over/unders, each
 * keyed by the line's api key (e.g. full game, first half), for the top and bottom teams.
 * A bet id is present only while the bet can be placed; a settled bet carries its result instead.
 */
@Serializable
data class NextGenBettingInfoResponse(
    val eventStatus: String? = null,
    val topCompetitorId: Int = 0,
    val topCompetitorName: String = "",
    val topCompetitorSeoId: String = "",
    val topCompetitorShortName: String = "",
    val topCompetitorLocation: String = "",
    val bottomCompetitorId: Int = 0,
    val bottomCompetitorName: String = "",
    val bottomCompetitorSeoId: String = "",
    val bottomCompetitorShortName: String = "",
    val bottomCompetitorLocation: String = "",
    val bettingMoneyLines: MoneyLine? = null,
    val bettingSpread: Spread? = null,
    val bettingOverUnder: OverUnder? = null,
) {
    /**
     * Decoded by constant name, so renaming a constant changes the text the feed must send.
     */
    @Serializable
    enum class Result { TOP_WIN, BOTTOM_WIN, OVER_WIN, UNDER_WIN, DRAW, PUSH }

    /**
     * Keyed by the line's api key; null when the game offers no money line.
     */
    @Serializable
    data class MoneyLine(val moneyLine: Map<String, Snapshot>? = null) {
        @Serializable
        data class Snapshot(
            val moneyLineMarketId: String? = null,
            val topMoney: String? = null,
            val bottomMoney: String? = null,
            val drawMoney: String? = null,
            val topMoneyBetId: Int? = null,
            val bottomMoneyBetId: Int? = null,
            val drawMoneyBetId: Int? = null,
            val betResult: Result? = null,
        ) {
            /**
             * Null when the market id or the chosen side's bet id is missing, that is when the bet
             * cannot be placed. The draw bet is never returned here.
             */
            fun betId(isTopCompetitor: Boolean): BetData? = moneyLineMarketId?.let { marketId ->
                (if (isTopCompetitor) topMoneyBetId else bottomMoneyBetId)?.let { BetData(marketId, it) }
            }
        }
    }

    /** The favourite's points and money are given; the underdog's are their mirror. */
    @Serializable
    data class Spread(
        val favouriteCompetitorId: Int? = null,
        val spread: Map<String, Snapshot>? = null,
    ) {
        /**
         * Both team sides are given from the favourite's point of view, not as top or bottom.
         */
        @Serializable
        data class Snapshot(
            val spreadMarketId: String? = null,
            val favouriteCompetitorId: Int? = null,
            val favouritePoints: String? = null,
            val underdogPoints: String? = null,
            val favouriteMoney: String? = null,
            val underdogMoney: String? = null,
            val favouriteMoneyBetId: Int? = null,
            val underdogMoneyBetId: Int? = null,
            val drawMoneyBetId: Int? = null,
            val betResult: Result? = null,
        ) {
            /**
             * The top row always shows the favourite and the bottom row the underdog.
             * favouriteCompetitorId is not read here, so callers order the rows to match.
             */
            fun points(isTopCompetitor: Boolean): String? = if (isTopCompetitor) favouritePoints else underdogPoints
            /**
             * Same mapping as points: the top row gets the favourite's money.
             */
            fun money(isTopCompetitor: Boolean): String? = if (isTopCompetitor) favouriteMoney else underdogMoney
            /**
             * Null unless both the market id and that side's bet id are present.
             */
            fun competitorBetId(isTopCompetitor: Boolean): BetData? = spreadMarketId?.let { marketId ->
                (if (isTopCompetitor) favouriteMoneyBetId else underdogMoneyBetId)?.let { BetData(marketId, it) }
            }
        }
    }

    /**
     * Keyed by the line's api key, like the money lines and spreads.
     */
    @Serializable
    data class OverUnder(val overUnder: Map<String, Snapshot>? = null) {
        /**
         * The total is shared by both rows; only the money and bet id differ per side.
         */
        @Serializable
        data class Snapshot(
            val overUnderMarketId: String? = null,
            val total: String? = null,
            val overMoney: String? = null,
            val underMoney: String? = null,
            val overMoneyBetId: Int? = null,
            val underMoneyBetId: Int? = null,
            val betResult: Result? = null,
        ) {
            // The top row carries the over, the bottom row the under.
            fun betId(isTopCompetitor: Boolean): BetData? = overUnderMarketId?.let { marketId ->
                (if (isTopCompetitor) overMoneyBetId else underMoneyBetId)?.let { BetData(marketId, it) }
            }
        }
    }
}
