package com.evtara.media.sdk.usecase.player

/**
 * Error meant for a cellular connection that is not on the expected carrier; nothing in the
 * authorization flow here raises it.
 */
class NetworkNotBellException(message: String = "Network not Bell") : Throwable(message)
