package com.evtara.media.sdk.usecase

/**
 * Errors surfaced to the UI; the HTTP entries name a status code, the rest cover cases with no
 * usable response.
 */
enum class ZenvaZoError {
    HTTP_400,
    HTTP_401,
    HTTP_403,
    HTTP_404,
    HTTP_410,
    HTTP_425,
    HTTP_429,
    NOT_LOGGED_IN,
    NO_INTERNET,
    UNKNOWN,
}
