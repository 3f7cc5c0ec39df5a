package com.evtara.media.sdk.usecase.account

/**
 * Reports code "APP.105" through its AppException cause; takes no arguments or cause.
 */
class LinkedBduStatusError : Throwable(AppException("APP.105"))
