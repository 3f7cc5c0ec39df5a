package com.zenvazo.grandpool.usecase.error

/**
 * Carries no message; callers can only distinguish it by type.
 */
class PoolerNotFoundException: Throwable()
