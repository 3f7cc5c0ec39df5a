package ca.zenvazo.jasper.api.exceptions

import com.dralanor.trikot.http.HttpResponseException

/**
 * callId defaults to an empty string, not null, when omitted.
 */
class HttpApiException(
    val apiId: String,
    val callId: String? = "",
    override val cause: HttpResponseException
) : Throwable(cause)
