package com.evtara.media.sdk.usecase.player

/**
 * Error emitted when playback over cellular needs a 5G connection and the current one is not 5G.
 */
class NetworkNot5GException(message: String = "Network not 5G") : Throwable(message)
