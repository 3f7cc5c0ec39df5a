package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.viewmodel.common.RootViewModel

/**
 * Root view model of the player details screen; onReady starts its subscriptions.
 */
interface PlayerDetailsViewModel : RootViewModel {
    val header: PlayerDetailsHeaderViewModel

    fun onReady()
}
