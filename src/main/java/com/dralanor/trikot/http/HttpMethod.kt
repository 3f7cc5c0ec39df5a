package com.dralanor.trikot.http

enum class HttpMethod {
    /**
     * The Ktor factory parses these names as HTTP methods, so they must match them.
     */
    GET, POST, PATCH, HEAD
}
