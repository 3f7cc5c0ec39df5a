package com.dralanor.trikot.http.exception

/**
 * The request got no answer in time; cause holds the underlying error, when there is one.
 */
class HttpRequestTimeoutException(cause: Throwable? = null) : Exception("HTTP request timed out", cause)
