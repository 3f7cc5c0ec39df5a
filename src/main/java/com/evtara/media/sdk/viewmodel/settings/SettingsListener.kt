package com.evtara.media.sdk.viewmodel.settings

/**
 * Navigation requests from the settings screen; login and dialog data arrive as strings the host
 * must decode.
 */
interface SettingsListener {

    fun navigateToCommentsSocialLogin()

    fun navigateToDebugSettings()

    fun navigateToDtcManageSubscription()

    fun navigateToDtcPlanList()

    fun navigateToDtcPlanSelection()

    fun navigateToLogin(serializedData: String)

    fun navigateToMobileNetworksConfigurationDialog()

    fun navigateToPrivacyNotice()

    fun navigateToPrivacySettings()

    fun navigateToSportEventsNotifications()

    fun navigateToWebView(url: String)

    fun showDialog(serializedData: String)
}
