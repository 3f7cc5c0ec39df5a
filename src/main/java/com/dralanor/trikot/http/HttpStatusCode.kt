package com.dralanor.trikot.http

/**
 * Only the codes named here; any other status has no constant.
 */
enum class HttpStatusCode(val statusCode: Int) {
    SUCCESS(200),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    INTERNAL_SERVER_ERROR(500)
}
