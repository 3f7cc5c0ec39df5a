package com.zenvazo.grandpool.usecase.error

/**
 * Extends Throwable directly, with no message or cause attached.
 */
class UserNotAuthenticatedException: Throwable()
