package com.evtara.media.sdk.usecase.account

/**
 * The code string doubles as the Throwable message, so getMessage returns it.
 */
open class AppException(val code: String) : Throwable(code)
