package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.BettingInfoResponse
import com.evtara.media.sdk.usecase.widgets.BettingWidgetHeaderUseCase
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

@Single
internal class BettingWidgetHeaderUseCaseImpl(
    private val brand: Brand,
    private val i18n: I18N,
) : BettingWidgetHeaderUseCase {
    /**
     * These are the keys of the maps returned by getParameters.
     */
    companion object {
        const val FAVORITE_BET_VALUE = "favoriteBetValue"
        const val UNDERDOG_BET_VALUE = "underdogBetValue"
        const val FAVORITE_TEAM_SHORTNAME = "favoriteTeamShortName"
        const val UNDERDOG_TEAM_SHORTNAME = "underdogTeamShortName"
        const val FAVORITE_POINTS = "favoritePoints"
        const val UNDERDOG_POINTS = "underdogPoints"
        const val CURRENT_TOTAL_VALUE = "currentTotalValue"
    }

    /**
     * A null response, or any tab other than "money", "spread" or "ou", yields null rather than an
     * empty map.
     */
    override fun getParameters(
        bettingInfoResponse: BettingInfoResponse?,
        selectedTab: String?,
    ): Map<String, String>? =
        when (selectedTab) {
            "money" -> getMoneyLineParameters(bettingInfoResponse)
            "spread" -> getSpreadParameters(bettingInfoResponse)
            "ou" -> getOverUnderParameters(bettingInfoResponse)
            else -> null
        }

    /**
     * The first competitor of the pair is always the favorite and the second the underdog. Both
     * branches return the same two competitors, only in swapped order.
     */
    private fun BettingInfoResponse.orderCompetitorsByFavorite(
        isHomeFavorite: (BettingInfoResponse) -> Boolean,
    ): Pair<Competitor, Competitor> =
        if (isHomeFavorite(this)) {
            homeCompetitor to awayCompetitor
        } else {
            awayCompetitor to homeCompetitor
        }

    /**
     * The sign is dropped before rounding, so -150.4f becomes "150" and +120.6f becomes "121".
     */
    private fun Float.formatAbsoluteRounded(): String = this.absoluteValue.roundToInt().toString()

    /**
     * roundToInt rounds halves up, so 2.5f becomes 3, and the result is localized through
     * KWordTranslation.POINTS.
     */
    private fun Float.formatPoints(): String = localizePoints(this.roundToInt())

    private fun getMoneyLineParameters(bettingInfoResponse: BettingInfoResponse?): Map<String, String>? {
        val bettingInfoResponse = bettingInfoResponse ?: return null
        val moneyLine = bettingInfoResponse.bettingMoneyLines?.moneyLine ?: return null
        // Only the "CURRENT" money-line snapshot is read, and a missing one yields null.
        val data = moneyLine["CURRENT"] ?: return null

        val homeMoney = data.homeMoney
        val awayMoney = data.awayMoney

        // Both money lines are needed to pick the favorite. If either is null, no parameters are
        // returned.
        if (homeMoney == null || awayMoney == null) return null

        // The lower money line marks the favorite. On a tie, homeMoney < awayMoney is false, so
        // away is treated as the favorite.
        fun isHomeFavorite(
            homeMoney: Float,
            awayMoney: Float,
            competitors: BettingInfoResponse,
        ): Boolean = homeMoney < awayMoney
        val (favoriteCompetitor, underdogCompetitor) =
            bettingInfoResponse.orderCompetitorsByFavorite {
                isHomeFavorite(homeMoney.toFloat(), awayMoney.toFloat(), it)
            }

        // A missing favorite or underdog money value maps to an empty string, so the map always
        // holds all four keys.
        return mapOf(
            FAVORITE_BET_VALUE to (data.favoriteMoney?.formatAbsoluteRounded() ?: ""),
            UNDERDOG_BET_VALUE to (data.underdogMoney?.formatAbsoluteRounded() ?: ""),
            FAVORITE_TEAM_SHORTNAME to favoriteCompetitor.localizedAbbreviation.get(brand),
            UNDERDOG_TEAM_SHORTNAME to underdogCompetitor.localizedAbbreviation.get(brand),
        )
    }

    /**
     * Only the "CURRENT" over/under snapshot is read, and a missing one yields null.
     */
    private fun getOverUnderParameters(bettingInfoResponse: BettingInfoResponse?): Map<String, String>? {
        val overUnder =
            bettingInfoResponse
                ?.bettingOverUnder
                ?.overUnder
                ?.get("CURRENT") ?: return null
        return mapOf(
            CURRENT_TOTAL_VALUE to overUnder.total.toString(),
        )
    }

    private fun getSpreadParameters(bettingInfoResponse: BettingInfoResponse?): Map<String, String>? {
        val bettingInfoResponse = bettingInfoResponse ?: return null
        val bettingSpreadSnapshot =
            bettingInfoResponse.bettingSpread?.spread?.get("CURRENT") ?: return null

        fun isHomeFavorite(
            snapshot: BettingInfoResponse.BettingSpreadSnapshot,
            competitors: BettingInfoResponse,
        ): Boolean {
            // When favoriteCompetitorId matches neither competitor, or is null, this is false and
            // away is ordered as the favorite.
            return competitors.homeCompetitor.competitorId == snapshot.favoriteCompetitorId
        }
        val (favoriteCompetitor, underdogCompetitor) =
            bettingInfoResponse.orderCompetitorsByFavorite {
                isHomeFavorite(
                    bettingSpreadSnapshot,
                    it,
                )
            }

        // Missing money or points values map to an empty string, so the map always holds all six
        // keys.
        return mapOf(
            FAVORITE_BET_VALUE to (bettingSpreadSnapshot.favoriteMoney?.formatAbsoluteRounded() ?: ""),
            UNDERDOG_BET_VALUE to (bettingSpreadSnapshot.underdogMoney?.formatAbsoluteRounded() ?: ""),
            FAVORITE_TEAM_SHORTNAME to favoriteCompetitor.localizedAbbreviation.get(brand),
            UNDERDOG_TEAM_SHORTNAME to underdogCompetitor.localizedAbbreviation.get(brand),
            FAVORITE_POINTS to
                (bettingSpreadSnapshot.favoritePoints?.absoluteValue?.let { kotlin.math.ceil(it).formatPoints() } ?: ""),
            UNDERDOG_POINTS to
                (bettingSpreadSnapshot.favoritePoints?.absoluteValue?.let { kotlin.math.floor(it).formatPoints() } ?: ""),
        )
    }

    private fun localizePoints(points: Int): String =
        i18n.t(
            KWordTranslation.POINTS,
            points,
        )
}
