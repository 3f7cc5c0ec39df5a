package com.evtara.media.sdk.viewmodel.common

/**
 * Progress signals reported to the caller while a legacy playback request runs.
 */
interface LegacyPlayVideoCallback {

    fun onUserLocationPermissionRequested()

    fun onAuthenticationFlowLaunched()

    fun onAuthenticated()
}
