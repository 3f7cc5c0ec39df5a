package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Football status per side; each query takes the league id because rules can differ between
 * leagues.
 */
interface FootballGameStatusUseCase : GenericTeamGameStatusUseCase {
    fun firstTeamHasPossession(leagueDatacrunchId: String, gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean
    fun secondTeamHasPossession(leagueDatacrunchId: String, gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean
    /**
     * Returns a pair of counts for the first team's timeouts.
     */
    fun getFirstTeamTimeouts(leagueDatacrunchId: String, gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Pair<Int, Int>
    fun getSecondTeamTimeouts(leagueDatacrunchId: String, gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Pair<Int, Int>
    fun firstTeamIsInRedZone(leagueDatacrunchId: String, gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean
    fun secondTeamIsInRedZone(leagueDatacrunchId: String, gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean
}
