package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier

/**
 * Callback used to open the details of a team picked from a game status view.
 */
interface GameStatusListener {
    fun navigateToTeamDetails(teamIdentifier: TeamIdentifier)
}
