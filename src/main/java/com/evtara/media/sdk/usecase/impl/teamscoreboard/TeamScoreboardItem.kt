package com.evtara.media.sdk.usecase.impl.teamscoreboard

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import korlibs.time.DateTimeTz

/**
 * One cell of the team scoreboard grid: a date header, an empty filler cell, or a game.
 */
sealed class TeamScoreboardItem {
    data class Date(val date: DateTimeTz) : TeamScoreboardItem()
    data object Blank : TeamScoreboardItem()
    data class Game(val game: SealedGameEventStatus.NextGenGameStatus) : TeamScoreboardItem()
}
