package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.TeamResult

/**
 * Soccer queries pick a team by isSecondTeam, matching the first and second display slots.
 */
interface SoccerGameStatusUseCase : GenericTeamGameStatusUseCase {
    fun shouldDisplayTeamRedCard(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        isSecondTeam: Boolean
    ): Boolean
    /**
     * Returns the red-card count as display text, not as a number.
     */
    fun teamNbRedCard(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus, isSecondTeam: Boolean): String
    fun shootoutScore(result: TeamResult): String
}
