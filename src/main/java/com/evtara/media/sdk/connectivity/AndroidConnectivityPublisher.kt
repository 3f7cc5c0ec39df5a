package com.evtara.media.sdk.connectivity

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl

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

/**
 * Publishes the connectivity state of the active network (NONE without one), following the
 * system's default network while someone is subscribed.
 */
class AndroidConnectivityPublisher(application: ContextWrapper) : BehaviorSubjectImpl<ConnectivityState>() {
    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            value = networkCapabilities.toConnectivityState()
        }

        override fun onLost(network: Network) {
            value = activeConnectivityState()
        }
    }

    private fun activeConnectivityState(): ConnectivityState = runCatching {
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.toConnectivityState()
    }.getOrNull() ?: ConnectivityState.NONE

    init {
        value = activeConnectivityState()
    }

    override fun onFirstSubscription() {
        super.onFirstSubscription()
        value = activeConnectivityState()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onNoSubscription() {
        super.onNoSubscription()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
