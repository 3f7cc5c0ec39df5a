package com.evtara.media.sdk.viewmodel.player.ar

/**
 * Receives the request to open the AR player along with its serializable navigation payload.
 */
interface ImmersiveARFeatureListener {
    fun launchARPlayer(navigationData: ARPlayerNavigationData)
}
