package com.evtara.media.um.common.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The account screens' web view: a URL bound again (same value) does not reload the page.
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    private var loadedUrl: String? = null

    fun loadUrlOnce(url: String?) {
        // A null URL is ignored. Calling loadUrl directly does not update loadedUrl, so a later
        // loadUrlOnce with the old value is still skipped.
        if (url != null && loadedUrl != url) {
            loadedUrl = url
            loadUrl(url)
        }
    }
}
