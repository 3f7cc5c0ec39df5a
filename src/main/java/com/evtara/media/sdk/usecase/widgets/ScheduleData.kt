package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Holds the schedule games in response order, with at most one marked as the main game.
 */
data class ScheduleData(val games: List<Game>) {
    sealed interface Game {
        data class Main(val gameStatusEvent: SealedGameEventStatus.NextGenGameStatus) : Game
        /**
         * Only non-main games carry the competitor id.
         */
        data class Other(val gameStatusEvent: SealedGameEventStatus.NextGenGameStatus, val competitorId: Int?) : Game
    }
}
