package com.evtara.media.sdk.usecase.account

/**
 * Separate type lets callers react to an invalid token during migration specifically.
 */
class MigrationErrorInvalidToken(cause: Throwable) : Throwable(cause)
