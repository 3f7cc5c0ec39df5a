package com.zenvazo.grandpool.usecase.error

/**
 * The message is the only detail carried; no cause is attached.
 */
class InvalidApiDataException(message: String): Throwable(message)
