package com.evtara.media.articles.home

import android.content.ActivityNotFoundException
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.evtara.media.articles.ui.components.AccompanistWebViewClient
import com.newrelic.agent.android.instrumentation.LogInstrumentation

internal class ArticleLinkWebViewClient(
    private val onUrlSelected: ((String) -> Unit)?
) : AccompanistWebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request cannot be routed to the callback, so the WebView's default decision
        // applies.
        val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
        try {
            onUrlSelected?.invoke(url.toString())
        } catch (e: ActivityNotFoundException) {
            LogInstrumentation.e("Article", "Could not open url $url")
        }
        // Returns true even when no callback is set or opening fails, so the WebView itself never
        // follows the link.
        return true
    }
}
