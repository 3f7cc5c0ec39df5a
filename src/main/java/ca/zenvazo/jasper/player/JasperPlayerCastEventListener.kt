package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastState

/**
 * Listener for Cast-related events on the player.
 */
interface JasperPlayerCastEventListener {

    /**
     * Called when the availability of remote devices changes.
     */
    fun onDevicesAreAvailableChanged(devicesAreAvailable: Boolean) {}

    /**
     * Called when the Cast connection state changes.
     */
    fun onCastConnectionStateChanged(state: JasperCastState) {}

    /**
     * Called when the Cast player state changes.
     */
    fun onCastPlayerStateChanged(state: JasperCastPlayerState) {}
}
