package com.evtara.media.sdk.viewmodel.playerdetails

interface PlayerDetailsHeaderListener {
    /**
     * Opens the details screen for another player.
     */
    fun navigateToPlayerDetails(navigationData: PlayerDetailsNavigationData)
}
