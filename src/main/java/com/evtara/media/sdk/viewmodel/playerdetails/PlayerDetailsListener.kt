package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.viewmodel.common.TabNavigationListener

/**
 * Lets the screen open the details of another player.
 */
interface PlayerDetailsListener : TabNavigationListener {
    fun navigateToPlayerDetails(navigationData: PlayerDetailsNavigationData)
}
