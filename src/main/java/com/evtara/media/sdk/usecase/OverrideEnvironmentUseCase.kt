package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.environment.EnvironmentId

interface OverrideEnvironmentUseCase {
    /**
     * Returns whether the override was applied; suspends, so call it from a coroutine.
     */
    suspend fun overrideTestConfig(environmentId: EnvironmentId, testConfigNumber: Int) : Boolean
}
