package com.evtara.media.sdk.usecase.account

/**
 * Distinct type lets callers tell a conflict apart from other migration failures.
 */
class MigrationConflict(cause: Throwable) : Throwable(cause)
