package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Navigation hooks for game status screens, adding event details keyed by event id and league.
 */
interface GameStatusNavigationDelegate : BaseNavigationDelegate {
    fun navigateToEventDetails(eventId: String, leagueDatacrunchId: String)
}
