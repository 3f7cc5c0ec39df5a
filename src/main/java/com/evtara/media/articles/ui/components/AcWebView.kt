package com.evtara.media.articles.ui.components

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evtara.media.articles.viewmodel.content.AcWebViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

/**
 * What an AcWebView shows and the WebView that shows it (null until the view is created).
 */
class WebViewState(content: WebContent) {
    /**
     * Snapshot state: composables that read it recompose when it is set.
     */
    var content: WebContent by mutableStateOf(content)
    /**
     * Set by AccompanistWebViewClient: true when a page starts, false when it finishes.
     */
    var isLoading: Boolean by mutableStateOf(false)
        internal set
    /**
     * Set in the view's factory. AcWebView's back handler goes back through it.
     */
    var webView: WebView? by mutableStateOf(null)
        internal set
}

/**
 * WebViewClient of an AcWebView: keeps the state's loading flag; subclasses override the usual
 * WebViewClient callbacks and call super.
 */
open class AccompanistWebViewClient : WebViewClient() {
    /**
     * AcWebView sets this on every composition, before its view loads anything. A callback that
     * arrives before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var state: WebViewState
        internal set

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.isLoading = true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.isLoading = false
    }
}

/**
 * Shows the view model's html (with its base url and mime type) in a WebView, reloading when it
 * changes; back presses go back in the page history when asked to and possible.
 */
@Composable
fun AcWebView(
    webView: AcWebViewModel,
    modifier: Modifier = Modifier,
    layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ),
    captureBackPresses: Boolean = true,
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    configureWebView: (WebView) -> Unit = {},
) {
    val viewModel by webView.observeAsState()
    // Rebuilt on each composition from the view model. The update block compares it, by equals,
    // with the content last loaded.
    val content = WebContent.Data(data = viewModel.html, baseUrl = viewModel.baseUrl, mimeType = viewModel.mimeType)
    val state = remember { WebViewState(content) }
    // Assigned on every composition, so a client passed in later still updates this state.
    client.state = state
    var canGoBack by remember { mutableStateOf(false) }
    // Enabled only while the page has history. Otherwise the back press goes to the next handler.
    BackHandler(captureBackPresses && canGoBack) { state.webView?.goBack() }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                this.layoutParams = layoutParams
                webViewClient = client
                configureWebView(this)
                // Kept so the back handler can reach the view.
                state.webView = this
            }
        },
        update = { view ->
            if (view.tag != content) {
                // The tag holds the content last loaded. A recomposition with equal content does
                // not reload the page.
                view.tag = content
                view.loadDataWithBaseURL(content.baseUrl, content.data, content.mimeType, content.encoding, content.historyUrl)
            }
            // Reading the loading flag re-runs this block as pages start and finish, keeping the history flag current.
            if (!state.isLoading) canGoBack = view.canGoBack()
        },
    )
}
