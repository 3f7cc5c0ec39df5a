package com.dralanor.trikot.http

interface HttpResponse {
    val statusCode: Int
    val bodyByteArray: ByteArray?
    val headers: Map<String, String>
    val source: ResponseSource

    enum class ResponseSource { NETWORK, UNKNOWN }
}

/** The body as UTF-8 text, null without a body. */
fun HttpResponse.getBodyString(): String? = bodyByteArray?.decodeToString()

/**
 * JvmName avoids a JVM clash with getBodyString, which has the same signature.
 */
val HttpResponse.bodyString: String?
    @JvmName("bodyString") get() = getBodyString()
