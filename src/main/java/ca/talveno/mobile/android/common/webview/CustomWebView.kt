package ca.talveno.mobile.android.common.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomWebView : WebView {
    /**
     * The last URL handed to loadUrlOnce; loads made any other way do not update it.
     */
    private var loadedUrl: String? = null

    var customWebViewClient: WebViewClient? = null
        private set

    var customWebChromeClient: WebChromeClient? = null
        private set

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Skips the load when the URL equals the previous loadUrlOnce call, so repeated binds don't
     * reload the page.
     */
    fun loadUrlOnce(url: String) {
        if (loadedUrl != url) {
            loadedUrl = url
            super.loadUrl(url)
        }
    }

    /**
     * Keeps a readable reference to the client passed in, null included.
     */
    override fun setWebChromeClient(client: WebChromeClient?) {
        super.setWebChromeClient(client)
        customWebChromeClient = client
    }

    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
        customWebViewClient = client
    }
}
