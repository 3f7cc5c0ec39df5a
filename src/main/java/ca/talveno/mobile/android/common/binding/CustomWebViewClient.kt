package ca.talveno.mobile.android.common.binding

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import ca.talveno.mobile.android.onetrust.oneTrust
import com.evtara.media.sdk.viewmodel.components.WebViewModel

/**
 * WebViewClient that injects consent into the page, reports each new url the page lands on to the
 * view model, and opens in the browser the urls the view model asks for.
 */
class CustomWebViewClient(private val viewModel: WebViewModel) : WebViewClient() {
    private var currentUrl: String? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (view != null) {
            // Consent is injected at each stage, start, finish and link click, so a page loaded by
            // any route gets it.
            oneTrust.injectConsentToWebView(view)
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        oneTrust.injectConsentToWebView(view)
        notifyPageFinished(url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        oneTrust.injectConsentToWebView(view)
        // Opened through the view's context only when it is an Activity; otherwise the link is
        // dropped but still counted as handled.
        val viewModel: WebViewModel = viewModel
        val url = request.url.toString()
        if (viewModel.shouldOpenUrlInBrowser(url)) {
            val intent = Intent(Intent.ACTION_VIEW, request.url)
            (view.context as? Activity)?.startActivity(intent)
            // True stops the WebView from loading the url itself.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Called off the main thread for every resource, so the url check is posted to the view's
        // thread; this catches url changes that raise no page callbacks.
        view?.post { postUrlCheck(view) }
        return super.shouldInterceptRequest(view, request)
    }

    private fun postUrlCheck(view: WebView) {
        notifyPageFinished(view.url)
    }

    /**
     * @param newUrl url the web page is finished loading on
     */
    private fun notifyPageFinished(newUrl: String?) {
        // Duplicates are skipped, so the view model hears each url once even though both page
        // finish and every resource request report it.
        if (newUrl == null || newUrl == currentUrl) {
            return
        }
        currentUrl = newUrl
        viewModel.onPageFinished(newUrl)
    }
}
