package com.evtara.media.sdk.repository.exception

/**
 * Extends Throwable directly, not Exception; the message falls back to "No Content" when omitted.
 */
class NoContentException(message: String = "No Content") : Throwable(message)
