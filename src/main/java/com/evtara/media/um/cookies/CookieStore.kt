package com.evtara.media.um.cookies

import android.webkit.CookieManager
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

object CookieStore {
    /**
     * Wraps the current cookie string for the URL in a single-value publisher, read once at call
     * time.
     */
    fun getCookie(url: String): Publisher<String> = CookieManager.getInstance().getCookie(url).just()
}
