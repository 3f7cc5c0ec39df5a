package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.serialization.Serializable

/**
 * The bets the user picked, one slip per game (keyed by event id), as kept in the user's settings.
 */
@Serializable
data class UserBettingData(
    val gameBettingSlips: Map<String, GameBettingSlip> = emptyMap(),
) {
    /** Every picked bet, all games together. */
    val betIds: List<BetData> get() = gameBettingSlips.values.flatMap { it.bets }

    /** The picked bets as a set, as the futures page toggles them. */
    val userSelections: Set<BetData> get() = betIds.toSet()

    /** True when no bet is picked in any game. */
    fun isEmpty(): Boolean = betIds.isEmpty()

    /**
     * The bet is removed from every game's slip. Slips left empty stay in the map, and
     * lastModifiedDateEpoch is not changed.
     */
    fun removeBet(bet: BetData): UserBettingData =
        copy(gameBettingSlips = gameBettingSlips.mapValues { (_, slip) -> slip.copy(bets = slip.bets - bet) })

    /** lastModifiedDateEpoch is when the slip was last changed, in epoch milliseconds. */
    @Serializable
    data class GameBettingSlip(
        val bets: Set<BetData> = emptySet(),
        val lastModifiedDateEpoch: Long = 0L,
    )
}
