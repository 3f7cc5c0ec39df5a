package com.evtara.media.sdk.http.exceptions

import com.dralanor.trikot.http.HttpResponseException

internal class HttpApiException(
    val apiIdentifier: String,
    val callIdentifier: String? = "",
    override val cause: HttpResponseException
) : Throwable(cause) {

    /**
     * Null parts are dropped, so "api", null, "x" gives "api.x"; an empty callIdentifier still
     * adds a trailing dot.
     */
    fun makeCode(suffix: String? = null): String = listOfNotNull(apiIdentifier, callIdentifier, suffix).joinToString(separator = ".")
}
