package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier

/**
 * Navigation callbacks for player props: opening a player's details and the bet slip.
 */
interface PlayerPropsListener {

    fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier)

    fun navigateToBetSlip()

}
