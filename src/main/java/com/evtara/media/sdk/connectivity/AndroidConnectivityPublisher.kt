package com.evtara.media.sdk.connectivity

import android.net.NetworkCapabilities
import com.dralanor.trikot.http.connectivity.ConnectivityState

/**
 * Any of Wi-Fi, Ethernet or VPN transport maps to WIFI; only a network with none of them,
 * including one with no transport at all, reports CELLULAR.
 */
private fun NetworkCapabilities.toConnectivityState(): ConnectivityState {
    return if (!hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
        !hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) &&
        !hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    ) {
        ConnectivityState.CELLULAR
    } else {
        ConnectivityState.WIFI
    }
}
