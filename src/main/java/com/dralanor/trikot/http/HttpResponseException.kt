package com.dralanor.trikot.http

/** A response that the request publisher does not accept, usually a status outside 2xx. */
open class HttpResponseException(val httpResponse: HttpResponse) : Exception("HTTP error ${httpResponse.statusCode}")
