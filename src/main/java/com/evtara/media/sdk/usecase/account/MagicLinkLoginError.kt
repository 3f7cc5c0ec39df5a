package com.evtara.media.sdk.usecase.account

/**
 * Wraps the underlying magic link failure as cause, keeping its original stack.
 */
class MagicLinkLoginError(cause: Throwable) : Throwable(cause)
