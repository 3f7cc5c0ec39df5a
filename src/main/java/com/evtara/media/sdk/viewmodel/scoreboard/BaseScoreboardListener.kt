package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener

interface BaseScoreboardListener : HighlightListener {
    /**
     * Receives the tapped event plus a fallback web URL for the score page when opening event
     * details.
     */
    fun navigateToEventDetails(scoreboardEvent: ScoreboardEvent, defaultGameScoreWebUrl: String)
    fun navigateToLeagueSeason(scoreboardEvent: ScoreboardEvent)
    fun navigateToDeepLink(deepLink: String)
}
