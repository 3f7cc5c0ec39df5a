package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.TeamEntity

/**
 * All odds and points are kept as preformatted strings, so the widget shows them as given and does
 * no arithmetic on them.
 */
data class BettingWidgetData(
    val eventStatus: String?,
    val moneyLines: MoneyLinesData,
    val spread: SpreadData,
    val overUnderOddsData: OverUnderOddsData
) {

    /**
     * drawData is nullable because a draw line exists only for some events; firstTeamData and
     * secondTeamData are always present.
     */
    data class MoneyLinesData(
        val firstTeamData: MoneyLinesTeamData,
        val drawData: MoneyLinesTeamData?,
        val secondTeamData: MoneyLinesTeamData
    )

    data class MoneyLinesTeamData(
        val teamLogoUrl: String,
        val openValue: String,
        val closedValue: String,
        val liveValue: String,
        val movementValue: String,
        val movementDirection: MovementDirection?,
        val teamEntity: TeamEntity?
    )

    data class SpreadData(
        val firstTeamData: SpreadTeamData,
        val secondTeamData: SpreadTeamData
    )

    data class SpreadTeamData(
        val teamLogoUrl: String,
        val openPoints: String,
        val openValue: String,
        val currentPoints: String,
        val currentValue: String,
        val livePoints: String,
        val liveValue: String,
        val teamEntity: TeamEntity?
    )

    data class OverUnderOddsData(
        val openOverUnderData: OverUnderData,
        val closedOverUnderData: OverUnderData,
        val liveOverUnderData: OverUnderData
    )

    data class OverUnderData(
        val overValue: String,
        val underValue: String,
        val total: String
    )

    /**
     * MovementDirection is nullable where used, so a missing direction stays distinct from NONE.
     */
    enum class MovementDirection {
        UP, DOWN, NONE
    }
}
