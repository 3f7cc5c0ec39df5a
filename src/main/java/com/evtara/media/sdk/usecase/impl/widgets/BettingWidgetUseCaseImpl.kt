package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.BettingInfoResponse
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.usecase.widgets.BettingWidgetUseCase
import kotlin.math.roundToInt
import kotlin.math.sign
import org.koin.core.annotation.Single

@Single
internal class BettingWidgetUseCaseImpl(
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val configurationRepository: ConfigurationRepository
) : BettingWidgetUseCase {

    override fun createBettingData(
        bettingInfoResponse: BettingInfoResponse,
        leagueDatacrunchId: String,
        logoType: LogoType
    ): BettingWidgetData {
        // Both of these are worked out once here and shared by all three sections, so every
        // section uses the same team order and the same ended state.
        val homeTeamSecond = genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)
        val eventEnded = isEventEnded(bettingInfoResponse.eventStatus)

        return BettingWidgetData(
            eventStatus = bettingInfoResponse.eventStatus,
            moneyLines = buildMoneyLinesData(
                bettingInfoResponse,
                homeTeamSecond,
                eventEnded,
                logoType
            ),
            spread = buildSpreadData(bettingInfoResponse, homeTeamSecond, eventEnded, logoType),
            overUnderOddsData = buildOverUnderOddsData(bettingInfoResponse, eventEnded)
        )
    }

    private fun buildMoneyLinesData(
        bettingInfoResponse: BettingInfoResponse,
        homeTeamSecond: Boolean,
        isEventEnded: Boolean,
        logoType: LogoType
    ): BettingWidgetData.MoneyLinesData {
        val bettingMoneyLines = bettingInfoResponse.bettingMoneyLines

        val homeTeam = buildMoneyLinesTeamData(
            isEventEnded,
            bettingInfoResponse.homeCompetitor,
            bettingMoneyLines?.homeMovement,
            bettingMoneyLines?.moneyLine?.get("OPENING")?.homeMoney,
            bettingMoneyLines?.moneyLine?.get("CURRENT")?.homeMoney,
            bettingMoneyLines?.moneyLine?.get("LIVE")?.homeMoney,
            logoType
        )

        // A draw row exists only when an opening draw price is present. Without it the draw is
        // null, so two-way markets show no draw entry.
        val draw = bettingMoneyLines?.moneyLine?.get("OPENING")?.drawMoney?.let {
            buildMoneyLinesTeamData(
                isEventEnded,
                null,
                bettingMoneyLines.drawMovement,
                it.toFloat(),
                bettingMoneyLines.moneyLine["CURRENT"]?.drawMoney,
                bettingMoneyLines.moneyLine["LIVE"]?.drawMoney,
                logoType
            )
        }

        val awayTeam = buildMoneyLinesTeamData(
            isEventEnded,
            bettingInfoResponse.awayCompetitor,
            bettingMoneyLines?.awayMovement,
            bettingMoneyLines?.moneyLine?.get("OPENING")?.awayMoney,
            bettingMoneyLines?.moneyLine?.get("CURRENT")?.awayMoney,
            bettingMoneyLines?.moneyLine?.get("LIVE")?.awayMoney,
            logoType
        )

        // The first slot holds the team the league shows first. In leagues where the home team is
        // listed second, the away team goes first.
        return BettingWidgetData.MoneyLinesData(
            firstTeamData = if (homeTeamSecond) awayTeam else homeTeam,
            drawData = draw,
            secondTeamData = if (homeTeamSecond) homeTeam else awayTeam
        )
    }

    private fun buildMoneyLinesTeamData(
        isEventEnded: Boolean,
        competitor: Competitor?,
        moneyMovement: Float?,
        opening: Float?,
        current: Float?,
        liveMoneyLine: Float?,
        logoType: LogoType,
    ): BettingWidgetData.MoneyLinesTeamData {
        val imgUrl = imageProviderUseCase.getRemoteImageTeamUrl(competitor, 150, logoType)
        return BettingWidgetData.MoneyLinesTeamData(
            teamLogoUrl = imgUrl,
            openValue = opening.round(),
            closedValue = current.round(),
            liveValue = if (isEventEnded) "-" else liveMoneyLine.round(),
            movementValue = moneyMovement.round(),
            movementDirection = moneyMovement.toDirection(),
            teamEntity = competitor?.findTeam()
        )
    }

    private fun buildSpreadData(
        bettingInfoResponse: BettingInfoResponse,
        homeTeamSecond: Boolean,
        isEventEnded: Boolean,
        logoType: LogoType,
    ): BettingWidgetData.SpreadData {
        val bettingSpread = bettingInfoResponse.bettingSpread
        // Favourite status is checked on its own for each snapshot, because the favourite can
        // change between the opening, current and live lines. A missing snapshot or id compares
        // unequal, so the home team is treated as the underdog there.
        val isFirstTeamTheFavourite =
            bettingInfoResponse.bettingSpread?.spread?.get("OPENING")?.favoriteCompetitorId == bettingInfoResponse.homeCompetitor.competitorId
        val isFirstTeamTheFavouriteCurrently =
            bettingInfoResponse.bettingSpread?.spread?.get("CURRENT")?.favoriteCompetitorId == bettingInfoResponse.homeCompetitor.competitorId
        val isFirstTeamTheFavouriteCurrLive =
            bettingInfoResponse.bettingSpread?.spread?.get("LIVE")?.favoriteCompetitorId == bettingInfoResponse.homeCompetitor.competitorId

        val firstTeam = buildSpreadTeamData(
            isEventEnded,
            bettingInfoResponse.homeCompetitor,
            bettingSpread?.spread?.get("OPENING")?.points(isFirstTeamTheFavourite),
            bettingSpread?.spread?.get("OPENING")?.money(isFirstTeamTheFavourite),
            bettingSpread?.spread?.get("CURRENT")?.points(isFirstTeamTheFavouriteCurrently),
            bettingSpread?.spread?.get("CURRENT")?.money(isFirstTeamTheFavouriteCurrently),
            bettingSpread?.spread?.get("LIVE")?.points(isFirstTeamTheFavouriteCurrLive),
            bettingSpread?.spread?.get("LIVE")?.money(isFirstTeamTheFavouriteCurrLive),
            logoType
        )
        // The away team gets the negated flag, which means that when no snapshot exists both teams
        // cannot be marked as the favourite together.
        val secondTeam = buildSpreadTeamData(
            isEventEnded,
            bettingInfoResponse.awayCompetitor,
            bettingSpread?.spread?.get("OPENING")?.points(!isFirstTeamTheFavourite),
            bettingSpread?.spread?.get("OPENING")?.money(!isFirstTeamTheFavourite),
            bettingSpread?.spread?.get("CURRENT")?.points(!isFirstTeamTheFavouriteCurrently),
            bettingSpread?.spread?.get("CURRENT")?.money(!isFirstTeamTheFavouriteCurrently),
            bettingSpread?.spread?.get("LIVE")?.points(!isFirstTeamTheFavouriteCurrLive),
            bettingSpread?.spread?.get("LIVE")?.money(!isFirstTeamTheFavouriteCurrLive),
            logoType
        )

        // Home and away are swapped only at the end. This keeps the favourite test tied to the
        // home competitor id, whatever the display order.
        return BettingWidgetData.SpreadData(
            firstTeamData = if (homeTeamSecond) secondTeam else firstTeam,
            secondTeamData = if (homeTeamSecond) firstTeam else secondTeam
        )
    }

    private fun buildSpreadTeamData(
        isEventEnded: Boolean,
        competitor: Competitor,
        opening: Float?,
        openingMoney: Float?,
        currentPoints: Float?,
        currentMoney: Float?,
        livePoints: Float?,
        liveMoney: Float?,
        logoType: LogoType
    ): BettingWidgetData.SpreadTeamData {
        return BettingWidgetData.SpreadTeamData(
            imageProviderUseCase.getRemoteImageTeamUrl(competitor, 150, logoType),
            opening.format(),
            openingMoney.round(),
            currentPoints.format(),
            currentMoney.round(),
            if (isEventEnded) "-" else livePoints.format(),
            if (isEventEnded) "-" else liveMoney.round(),
            competitor.findTeam()
        )
    }

    private fun buildOverUnderOddsData(
        bettingInfoResponse: BettingInfoResponse,
        isEventEnded: Boolean
    ): BettingWidgetData.OverUnderOddsData {
        // Opening and current over/under values are always shown, even after the event has ended.
        // Only the live values are replaced with "-".
        val opening = buildOverUnderData(
            bettingInfoResponse.bettingOverUnder?.overUnder?.get("OPENING"),
            isEventEnded = false
        )
        val current = buildOverUnderData(
            bettingInfoResponse.bettingOverUnder?.overUnder?.get("CURRENT"),
            isEventEnded = false
        )
        val live = buildOverUnderData(
            bettingInfoResponse.bettingOverUnder?.overUnder?.get("LIVE"),
            isEventEnded
        )
        return BettingWidgetData.OverUnderOddsData(
            openOverUnderData = opening,
            closedOverUnderData = current,
            liveOverUnderData = live
        )
    }

    private fun buildOverUnderData(
        overUnder: BettingInfoResponse.BettingOverUnderSnapshot?,
        isEventEnded: Boolean
    ): BettingWidgetData.OverUnderData {
        return BettingWidgetData.OverUnderData(
            overValue = overUnder?.overMoney.round().takeIf { !isEventEnded } ?: "-",
            underValue = overUnder?.underMoney.round().takeIf { !isEventEnded } ?: "-",
            total = overUnder?.total.formatTotal().takeIf { !isEventEnded } ?: "-",
        )
    }

    // Signed value with a trailing ".0" dropped, "-" when missing
    private fun Float?.format(): String = this?.let {
        when {
            // Zero is matched first so that it shows as "0", where the else branch would give
            // "0.0" and then "0" anyway.
            it == 0f -> "0"
            it > 0 -> "+${it}"
            else -> "${it}"
        }.replace(".0", "")
    }.orDefault("-")

    /**
     * Unlike the Float version, zero takes the else branch and shows as "0" with no sign. A
     * negative value keeps its own minus sign, as in -110.
     */
    private fun Int?.format(): String = this?.let {
        when {
            it > 0 -> "+${it}"
            else -> "${it}"
        }
    }.orDefault("-")

    /**
     * Money lines are rounded to the nearest whole number before signing: 149.6 becomes "+150" and
     * -110.4 becomes "-110". Null gives "-".
     */
    private fun Float?.round(): String = this?.roundToInt().format()

    /**
     * The total is left as Float.toString with no sign and no trimming, so 47.0 shows as "47.0".
     */
    private fun Float?.formatTotal(): String = this?.toString().orDefault("-")

    private fun Competitor.findTeam(): TeamEntity.Team? =
        configurationRepository.currentConfiguration?.getTeamByDatacrunchId(seoIdentifier)

    /**
     * The status is matched case-insensitively against every key of each EventStatus. The first
     * match wins. An unknown or null status counts as not ended.
     */
    private fun isEventEnded(eventStatus: String?) = eventStatus?.let { status ->
        EventStatus.values()
            .firstOrNull { it.keys.any { key -> key.equals(status, true) } }
    }?.ended ?: false

    /**
     * Only the sign of the movement counts, not its size. A null movement gives a null direction.
     */
    private fun Float?.toDirection(): BettingWidgetData.MovementDirection? =
        when (this?.sign) {
            -1f -> BettingWidgetData.MovementDirection.DOWN
            0f -> BettingWidgetData.MovementDirection.NONE
            1f -> BettingWidgetData.MovementDirection.UP
            null -> null
            else -> null
        }

    companion object
}
