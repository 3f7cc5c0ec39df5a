package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier

/**
 * Receives navigation requests raised from the team details screen.
 */
interface TeamDetailsListener {
    fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier)
}
