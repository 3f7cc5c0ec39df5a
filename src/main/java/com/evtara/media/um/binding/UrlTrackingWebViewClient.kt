package com.evtara.media.um.binding

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evtara.media.um.common.WebViewModel

internal class UrlTrackingWebViewClient(private val viewModel: WebViewModel) : WebViewClient() {

    /**
     * Holds the last URL sent, so the same URL is not reported twice in a row.
     */
    private var lastReportedUrl: String? = null

    private fun notifyPageUrl(url: String?) {
        // Null URLs and repeats of the last reported URL are dropped.
        if (url != null && url != this.lastReportedUrl) {
            this.lastReportedUrl = url
            this.viewModel.onPageFinished(url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        this.notifyPageUrl(url)
    }

    /**
     * This runs off the main thread, so view.url is read inside post on the view's thread.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // report the view's current URL on each resource request, from the view's thread
        view?.post {
            this.notifyPageUrl(view.url)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()

        // URLs the view model marks are given to an external app via ACTION_VIEW, and true stops
        // the WebView loading them.
        return if (this.viewModel.shouldOpenUrlInBrowser(url)) {
            val intent = Intent(Intent.ACTION_VIEW, request.url)

            // Without an Activity context nothing is started, but true is still returned, so the
            // URL is not loaded here.
            val activity = view.context as? Activity
            activity?.startActivity(intent)
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
