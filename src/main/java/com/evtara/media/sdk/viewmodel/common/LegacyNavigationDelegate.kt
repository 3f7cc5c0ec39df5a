package com.evtara.media.sdk.viewmodel.common

/**
 * Adds settings navigation for legacy screens on top of the base delegate.
 */
interface LegacyNavigationDelegate : BaseNavigationDelegate {

    fun goToSystemNotificationsSettings()

    fun goToAppSettings()
}
