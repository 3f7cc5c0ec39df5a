package com.evtara.media.sdk.viewmodel.splash

/**
 * Callback the splash view model uses to request opening an external web page.
 */
interface SponsoredSplashListener {
    /**
     * Triggered when we navigate to a web view
     *
     * @param url the external url to display
     */
    fun navigateToExternalWeb(url: String)
}
