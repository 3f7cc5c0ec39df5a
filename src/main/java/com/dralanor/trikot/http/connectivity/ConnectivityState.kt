package com.dralanor.trikot.http.connectivity

/**
 * The kind of network connection the device has, or NONE or UNDEFINED.
 */
enum class ConnectivityState {
    NONE, WIFI, CELLULAR, UNDEFINED
}
