package ca.talveno.mobile.android.web.interfaces

/**
 * What a web page's video player asks of the app through [VideoPlayerJavascriptInterface]: signing in
 * (before a given content or not), signing out, and launching a video by its content id.
 */
interface WebVideoPlayerEventListener {
    /**
     * Gets only non-empty ids. A null or empty id from the page is routed to the no-argument
     * login.
     */
    fun login(contentId: String)
    fun login()
    fun logout()
    fun launchContent(contentId: String)
}
