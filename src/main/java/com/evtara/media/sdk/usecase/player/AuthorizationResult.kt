package com.evtara.media.sdk.usecase.player

/**
 * Which network a playback authorization was granted over; there is no value for a denied result,
 * which is carried as an error instead.
 */
enum class AuthorizationResult {
    WIFI,
    MOBILE,
}
