package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.serialization.Serializable
import kotlin.math.max
import kotlin.math.min

/**
 * All betting sections are optional, so a response carrying only the two competitors still
 * deserializes.
 */
@Serializable
data class BettingInfoResponse(
    val homeCompetitor: Competitor,
    val awayCompetitor: Competitor,
    val eventStatus: String? = null,
    val bettingMoneyLines: BettingMoneyLines? = null,
    val bettingSpread: BettingSpread? = null,
    val bettingOverUnder: BettingOverUnder? = null,
    val sponsor: BettingSponsor? = null
) {
    /**
     * String keys used to look up snapshots in the moneyLine, spread and overUnder maps, such as
     * the opening line versus the current one or a single period.
     */
    companion object {
        const val CURRENT = "CURRENT"
        const val LIVE = "LIVE"
        const val OPENING = "OPENING"
        const val FIRST_PERIOD = "P1"
        const val SECOND_PERIOD = "P2"
        const val THIRD_PERIOD = "P3"
        const val FIRST_QUARTER = "Q1"
        const val SECOND_QUARTER = "Q2"
        const val THIRD_QUARTER = "Q3"
        const val FOURTH_QUARTER = "Q4"
        const val FIRST_5_INNINGS = "FIRST_5_INNINGS"
        const val FIRST_HALF = "FIRST_HALF"
        const val SECOND_HALF = "SECOND_HALF"
    }


    @Serializable
    data class BettingMoneyLines(
        val homeMovement: Float? = null,
        val awayMovement: Float? = null,
        val drawMovement: Float? = null,
        val moneyLine: Map<String, BettingMoneyLinesSnapshot> = emptyMap()
    )

    @Serializable
    data class BettingMoneyLinesSnapshot(
        val homeMoney: Float? = null,
        val awayMoney: Float? = null,
        val drawMoney: Float? = null,
        val homeMoneyBetId: BetData? = null,
        val awayMoneyBetId: BetData? = null,
        val drawMoneyBetId: BetData? = null,
        val betResult: Result? = null
    ) {
        /**
         * The lower of the two prices counts as the favorite, e.g. home -150 and away 130 gives
         * -150. Null unless both sides are present; drawMoney is ignored.
         */
        val favoriteMoney: Float?
            get() {
                if (homeMoney == null || awayMoney == null) return null
                return min(homeMoney, awayMoney)
            }
        /**
         * The higher of the two prices, 130 in the example above, with the same null rule.
         */
        val underdogMoney: Float?
            get() {
                if (homeMoney == null || awayMoney == null) return null
                return max(homeMoney, awayMoney)
            }

        fun money(isHomeTeam: Boolean) = run { if (isHomeTeam) homeMoney else awayMoney }

        fun moneyLineBetId(
            isHomeTeam: Boolean
        ) = run { if (isHomeTeam) homeMoneyBetId else awayMoneyBetId }
    }

    @Serializable
    data class BettingSpread(
        val favoriteCompetitorId: Int? = null,
        val spread: Map<String, BettingSpreadSnapshot> = emptyMap(),
    )

    @Serializable
    data class BettingSpreadSnapshot(
        val favoriteCompetitorId: Int? = null,
        val favoritePoints: Float? = null,
        val favoriteMoney: Float? = null,
        val underdogMoney: Float? = null,
        val drawSpread: Float? = null,
        val favoriteMoneyBetId: BetData? = null,
        val underdogMoneyBetId: BetData? = null,
        val drawSpreadBetId: BetData? = null,
        val betResult: Result? = null

    ) {
        fun competitorBetId(isFavorite: Boolean) = run { if (isFavorite) favoriteMoneyBetId else underdogMoneyBetId }
        fun money(isFavorite: Boolean): Float? = run { if (isFavorite) favoriteMoney else underdogMoney }
        /**
         * Points are stored from the favorite's side only, so the underdog gets the negation:
         * favoritePoints -3.5 gives 3.5 for the underdog. Returns null whenever favoritePoints is
         * null, regardless of isFavorite.
         */
        fun points(isFavorite: Boolean): Float? = run { favoritePoints?.let { if (isFavorite) it else it.times(-1) } }
    }

    @Serializable
    enum class Result {
        HOME_WIN,
        AWAY_WIN,
        DRAW,
        PUSH
    }

    @Serializable
    data class BettingOverUnder(
        val overUnder: Map<String, BettingOverUnderSnapshot> = emptyMap()
    )

    @Serializable
    data class BettingOverUnderSnapshot(
        val overMoney: Float? = null,
        val underMoney: Float? = null,
        val total: Float? = null,
        val overMoneyBetId: BetData? = null,
        val underMoneyBetId: BetData? = null,
        val betResult: Result? = null
    ) {
        /**
         * isHome selects the under side and false selects the over side, so callers pass true to
         * get underMoneyBetId; money(isHome) below uses the same mapping.
         */
        fun betId(isHome: Boolean) = run { if (isHome) underMoneyBetId else overMoneyBetId }
        fun money(isHome: Boolean) = run { if (isHome) underMoney else overMoney }
    }

    @Serializable
    data class BettingSponsor(
        val sponsorUrl: String? = null
    )

}
