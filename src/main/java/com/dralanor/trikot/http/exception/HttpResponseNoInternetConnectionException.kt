package com.dralanor.trikot.http.exception

/** The request could not reach the server: no network, or the host could not be resolved or connected to. */
class HttpResponseNoInternetConnectionException(cause: Throwable? = null) : Exception("No internet connection", cause)
