package com.evtara.media.um.repository

/**
 * A default message is supplied, so callers may throw it without arguments.
 */
class UserNotAuthenticatedException(message: String = "User not authenticated") : Throwable(message)
