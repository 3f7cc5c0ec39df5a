package com.evtara.media.sdk.usecase.scoreboard

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Fills placeholders in a game-status web URL template.
 */
interface GameStatusWebUrlParser {
    fun parseUrl(
        url: String,
        league: TeamEntity.League,
        eventStatus: SealedGameEventStatus
    ): String
}
