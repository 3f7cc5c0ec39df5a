package com.evtara.media.sdk.usecase.account

/**
 * Wraps the failing call's throwable as cause; adds no code of its own.
 */
class GetMigrationCodeError(cause: Throwable) : Throwable(cause)
