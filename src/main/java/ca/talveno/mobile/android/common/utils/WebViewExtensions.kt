package ca.talveno.mobile.android.common.utils

import android.webkit.WebSettings
import android.webkit.WebView
import ca.talveno.mobile.android.common.activity.BaseViewModelActivity
import com.evtara.media.um.utils.SubscriptionJavascriptInterface

fun WebView.setup(
    navigateBackWithSuccess: () -> Unit,
    onMagicLinkTokenReceived: ((String) -> Unit)? = null,
) {
    configureWebView(
        webView = this,
        navigateBackWithSuccess = navigateBackWithSuccess,
        onMagicLinkTokenReceived = onMagicLinkTokenReceived,
    )
}

/**
 * The activity is the fallback handler for success messages when no callback is passed.
 */
fun <T : BaseViewModelActivity<*, *>> WebView.setup(viewModelController: T, onMagicLinkTokenReceived: ((String) -> Unit)? = null) {
    configureWebView(
        webView = this,
        viewModelController = viewModelController,
        onMagicLinkTokenReceived = onMagicLinkTokenReceived,
    )
}

private fun configureWebView(
    webView: WebView,
    navigateBackWithSuccess: (() -> Unit)? = null,
    viewModelController: BaseViewModelActivity<*, *>? = null,
    onMagicLinkTokenReceived: ((String) -> Unit)? = null,
) {
    // Cookies are wiped before every setup, so a page never reuses a session from an earlier
    // WebView. This also affects every other WebView in the process, because CookieManager is
    // shared.
    clearCookies()
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

    // Pages see this object as window.Android. Its callbacks come from the JavaScript bridge,
    // which may not be the main thread.
    webView.addJavascriptInterface(
        SubscriptionJavascriptInterface(
            onMagicLinkTokenReceived = { magicLinkToken: String ->
                onMagicLinkTokenReceived?.invoke(magicLinkToken)
            },
            navigateBack = {
                if (navigateBackWithSuccess != null) {
                    navigateBackWithSuccess()
                } else {
                    viewModelController?.navigateBack()
                }
            },
        ),
        "Android",
    )
}
