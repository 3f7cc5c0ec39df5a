package com.evtara.media.sdk.usecase.account

/**
 * Wraps the underlying failure as cause so its stack and message stay reachable.
 */
class ExpectedBduButReceivedDtcError(cause: Throwable) : Throwable(cause)
