package com.evtara.media.sdk.viewmodel.widgets.betting

/**
 * Navigation targets the host platform must implement for betting actions.
 */
interface BettingWidgetNavigationDelegate {
    fun navigateToBettingConfirmationDialog(serializedData: String)
    fun navigateToDeepLink(deepLink: String)
    fun navigateToUniversalLink(
        universalLink: String,
        packageName: String?
    )
    fun navigateToBetSlip()
}
