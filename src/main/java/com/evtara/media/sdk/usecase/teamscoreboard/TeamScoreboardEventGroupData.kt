package com.evtara.media.sdk.usecase.teamscoreboard

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import korlibs.time.YearMonth

/**
 * One month's games, as one entry of the list built by getScoreboardDataGroupedByYearMonth.
 */
data class TeamScoreboardEventGroupData(
    val yearMonth: YearMonth,
    val games: List<SealedGameEventStatus.NextGenGameStatus>
)
