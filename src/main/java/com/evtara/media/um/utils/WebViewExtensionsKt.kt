package com.evtara.media.um.utils

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.evtara.media.um.common.BaseViewModelActivity

fun WebView.setup(navigateBackWithSuccess: () -> Unit, onMagicLinkTokenReceived: ((String) -> Unit)? = null) {
    configureWebView(
        navigateBackWithSuccess = navigateBackWithSuccess,
        onMagicLinkTokenReceived = onMagicLinkTokenReceived
    )
}

fun WebView.setup(viewModelController: BaseViewModelActivity, onMagicLinkTokenReceived: ((String) -> Unit)? = null) {
    configureWebView(
        viewModelController = viewModelController,
        onMagicLinkTokenReceived = onMagicLinkTokenReceived
    )
}

/**
 * The callback passed in decides back navigation; the activity's navigateBack is used only when no
 * callback is given.
 */
private fun WebView.configureWebView(
    navigateBackWithSuccess: (() -> Unit)? = null,
    viewModelController: BaseViewModelActivity? = null,
    onMagicLinkTokenReceived: ((String) -> Unit)? = null
) {
    // Clearing first keeps each session from reusing cookies from an earlier web page.
    clearCookies()
    settings.run {
        javaScriptEnabled = true
        domStorageEnabled = true
        // No cache, so the page is always loaded fresh.
        cacheMode = WebSettings.LOAD_NO_CACHE
    }

    // The page reaches these methods through the global Android object.
    addJavascriptInterface(
        SubscriptionJavascriptInterface(
            onMagicLinkTokenReceived = { magicLinkToken -> onMagicLinkTokenReceived.handle(magicLinkToken) },
            navigateBack = { navigateBackWithSuccess.or(viewModelController).navigateBackOrActivity() }
        ),
        "Android"
    )
}

fun WebView.clearCookies() {
    CookieManager.getInstance().removeAllCookies(null)
    CookieManager.getInstance().flush()
}

private fun ((String) -> Unit)?.handle(token: String) = this?.invoke(token)

private fun (() -> Unit)?.navigateBackOrActivity() = this?.invoke()

/**
 * Keeps the callback if present; otherwise wraps the activity, or stays null when both are null,
 * so back does nothing.
 */
private fun (() -> Unit)?.or(activity: BaseViewModelActivity?): (() -> Unit)? =
    if (this != null || activity == null) this
    else { -> activity.navigateBack() }
