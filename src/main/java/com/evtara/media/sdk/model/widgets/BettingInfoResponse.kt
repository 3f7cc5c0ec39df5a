package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

@Serializable
internal data class BettingInfoResponse(
    val homeCompetitor: Competitor,
    val awayCompetitor: Competitor,
    val bettingMoneyLines: BettingMoneyLines,
    val bettingSpread: BettingSpread,
    val bettingOverUnder: BettingOverUnder
) {

    @Serializable
    internal data class BettingMoneyLines(
        val homeMovement: Float? = null,
        val awayMovement: Float? = null,
        val moneyLine: Map<String, BettingMoneyLinesSnapshot> = mapOf()
    )

    @Serializable
    internal data class BettingMoneyLinesSnapshot(
        val homeMoney: Float,
        val awayMoney: Float
    ) {
        /**
         * On a tie both getters return the same value, so min and max can be equal.
         */
        val minMoney: Float
            get() = if (homeMoney < awayMoney) homeMoney else awayMoney

        val maxMoney: Float
            get() = if (homeMoney < awayMoney) awayMoney else homeMoney
    }

    @Serializable
    internal data class BettingSpread(
        val favoriteCompetitorId: Int? = null,
        val spread: Map<String, BettingSpreadSnapshot> = mapOf()
    )

    @Serializable
    internal data class BettingSpreadSnapshot(
        val favoritePoints: Float,
        val favoriteMoney: Float,
        val underdogMoney: Float
    ) {

        fun moneyFor(isFavorite: Boolean): Float {
            return if (isFavorite) favoriteMoney else underdogMoney
        }

        fun pointsFor(isFavorite: Boolean): Float {
            // The underdog's points are the favorite's line negated, so a favorite at -3.5 gives
            // the underdog +3.5.
            return if (isFavorite) favoritePoints else -favoritePoints
        }
    }

    @Serializable
    internal data class BettingOverUnder(val overUnder: Map<String, BettingOverUnderSnapshot> = mapOf())

    @Serializable
    internal data class BettingOverUnderSnapshot(
        val overMoney: Float,
        val underMoney: Float,
        val total: Float
    )
}
