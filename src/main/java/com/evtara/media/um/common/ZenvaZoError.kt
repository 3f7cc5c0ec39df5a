package com.evtara.media.um.common

/**
 * Specific errors for our backend
 */
enum class ZenvaZoError {
    /**
     * HTTP status codes the backend returns that callers handle separately.
     */
    HTTP_400, HTTP_401, HTTP_403, HTTP_404, HTTP_410, HTTP_425, HTTP_429,
    NOT_LOGGED_IN, NO_INTERNET,
    /**
     * Fallback for any error that matches no other case.
     */
    UNKNOWN
}
