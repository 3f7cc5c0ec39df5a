package ca.talveno.mobile.android.web.interfaces

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object a web page reaches as `AndroidVideoPlayerCallbacks`. The WebView calls it on a
 * background thread; each call is handed to [listener] on the main thread.
 */
class VideoPlayerJavascriptInterface(private val listener: WebVideoPlayerEventListener) {

    /**
     * Handler on the main looper, because the WebView calls these methods on one of its own
     * background threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun login(contentId: String?) {
        // A null or empty id from the page falls back to the plain login, so the listener never
        // gets an empty content id.
        mainHandler.post { if (contentId.isNullOrEmpty()) listener.login() else listener.login(contentId) }
    }

    @JavascriptInterface
    fun login() {
        mainHandler.post { listener.login() }
    }

    @JavascriptInterface
    fun logout() {
        mainHandler.post { listener.logout() }
    }

    @JavascriptInterface
    fun launchContent(contentId: String) {
        mainHandler.post { listener.launchContent(contentId) }
    }
}
