package com.evtara.media.sdk.usecase.player

/**
 * Error emitted when connectivity reports no network at all.
 */
class NoNetworkException(message: String = "No network found") : Throwable(message)
