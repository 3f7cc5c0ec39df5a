package com.evtara.media.sdk.usecase.account

/**
 * General migration failure; the original throwable is kept as cause.
 */
class MigrationError(cause: Throwable) : Throwable(cause)
