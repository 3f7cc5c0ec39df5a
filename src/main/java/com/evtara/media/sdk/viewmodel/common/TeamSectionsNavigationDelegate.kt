package com.evtara.media.sdk.viewmodel.common

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier

/**
 * Adds player-detail navigation to the base delegate.
 */
interface TeamSectionsNavigationDelegate : BaseNavigationDelegate {
    fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier)
}
