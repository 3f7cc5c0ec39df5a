package ca.zenvazo.jasper.common

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl

/**
 * Publishes a coarse connectivity state. Wi-Fi, Ethernet and VPN transports all map to WIFI, any
 * other transport maps to CELLULAR, and no active network gives NONE.
 */
@RequiresApi(Build.VERSION_CODES.N)
class JasperAndroidConnectivityPublisher
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    constructor(
        application: ContextWrapper,
    ) : BehaviorSubjectImpl<ConnectivityState>() {
        private val connectivityManager: ConnectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        private fun NetworkCapabilities.toConnectivityState() =
            if (this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                this.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            ) {
                ConnectivityState.WIFI
            } else {
                ConnectivityState.CELLULAR
            }

        // Any exception from the ConnectivityManager query falls back to NONE instead of reaching
        // subscribers.
        private val activeConnectivityState
            get() =
                runCatching {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?.toConnectivityState()
                        ?: ConnectivityState.NONE
                }.getOrDefault(ConnectivityState.NONE)

        private val networkCallback: NetworkCallback =
            object : NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities,
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)

                    // Uses the capabilities passed to the callback directly instead of querying
                    // the active network again.
                    updateState(networkCapabilities)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)

                    value = ConnectivityState.NONE
                }
            }

        private fun updateState(networkCapabilities: NetworkCapabilities? = null) {
            val oldValue = value
            val newValue =
                networkCapabilities?.toConnectivityState()
                    ?: activeConnectivityState

            value = newValue

            JasperLogger.instance.d(
                JasperAndroidConnectivityPublisher::class.simpleName.toString(),
                "Updating value from $oldValue to $newValue",
            )
        }

        // Sets a value at construction so there is a state before anyone subscribes.
        init {
            updateState()
        }

        override fun onFirstSubscription() {
            super.onFirstSubscription()

            // Refresh the current state before registering the callback.
            updateState()

            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }

        override fun onNoSubscription() {
            super.onNoSubscription()

            // The callback is registered only while there are subscribers. The value is cleared
            // here, and the next first subscription recomputes it before registering again.
            connectivityManager.unregisterNetworkCallback(networkCallback)
            cleanupValues()

            JasperLogger.instance.d(
                JasperAndroidConnectivityPublisher::class.simpleName.toString(),
                "Cleaning connectivity publisher value",
            )
        }
    }
