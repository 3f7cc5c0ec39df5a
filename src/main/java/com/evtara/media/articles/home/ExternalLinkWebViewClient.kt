package com.evtara.media.articles.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.evtara.media.articles.ui.components.AccompanistWebViewClient
import com.newrelic.agent.android.instrumentation.LogInstrumentation

internal class ExternalLinkWebViewClient : AccompanistWebViewClient() {
    private fun WebView.setHardwareLayer() = setLayerType(View.LAYER_TYPE_HARDWARE, null)

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Switches to a hardware layer half a second after load finishes; the delay runs on the
        // view's handler and is not cancelled if the view is gone.
        view.postDelayed({ view.setHardwareLayer() }, 500)
    }

    /**
     * Every link with a URL is handed to an external app and never loads in this WebView; true is
     * returned even when no app could open it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Without a view there is no context to start an activity from, so loading proceeds
        // normally.
        if (view == null) return false

        view.context.let { context ->
            request?.url?.let { requestUrl ->
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, requestUrl))
                } catch (activityException: ActivityNotFoundException) {
                    LogInstrumentation.e("Article", "Could not open url $requestUrl")
                }
                return true
            }
        }


        // Reached only when the request or its URL is null.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
