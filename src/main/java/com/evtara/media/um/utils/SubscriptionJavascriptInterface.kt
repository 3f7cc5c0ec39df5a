package com.evtara.media.um.utils

import android.webkit.JavascriptInterface

/**
 * Bridge object allowing the subscription web page to signal events to the app
 * over the Javascript bridge.
 */
class SubscriptionJavascriptInterface(
    private val onMagicLinkTokenReceived: (String) -> Unit,
    private val navigateBack: () -> Unit
) {
    /**
     * Listener which allows the web page to give back the token needed to log in the user
     */
    @JavascriptInterface
    fun onSubscriptionComplete(magicLinkToken: String) {
        // Bridge methods run on a WebView background thread, not the main thread.
        onMagicLinkTokenReceived(magicLinkToken)
    }

    /**
     * Listener allowing the web page to communicate that they need to close the webview
     */
    @JavascriptInterface
    fun backToBrand() {
        // Called from a WebView background thread; the callback must move to the main thread
        // itself before touching UI.
        navigateBack()
    }
}
