package com.evtara.media.sdk.viewmodel.more

/**
 * Callbacks that section and screen view models use to reach the controller without holding the
 * delegate.
 */
interface PrivacyNoticeNavigationListener {
    fun navigateToUrl(url: String)
    fun onBackPressed()
}
