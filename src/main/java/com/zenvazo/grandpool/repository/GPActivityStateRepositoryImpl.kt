package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.platform.GPApplicationState
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.Single

@Single(
    binds = [
        GPActivityStateRepository::class,
    ],
)
/**
 * Registered as a single instance, so every consumer shares one state flow.
 */
class GPActivityStateRepositoryImpl : GPActivityStateRepository {
    /**
     * Starts in FOREGROUND until a transition is published.
     */
    override val state: MutableStateFlow<GPApplicationState> = MutableStateFlow(GPApplicationState.FOREGROUND)
}
