package ca.talveno.mobile.android.common.utility

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    /**
     * True when the active network is connected to the internet (any transport).
     */
    fun isNetworkConnectivityAvailable(context: Context): Boolean {
        // Returns false rather than failing when the service is missing or there are no
        // capabilities for the active network.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // INTERNET only says the network claims internet access, not that the access was
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
