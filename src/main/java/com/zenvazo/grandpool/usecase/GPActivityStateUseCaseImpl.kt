package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.platform.GPApplicationState
import com.zenvazo.grandpool.repository.GPActivityStateRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.Single

/**
 * Single Koin instance that forwards the activity state repository's flow unchanged.
 */
@Single
class GPActivityStateUseCaseImpl(
    activityStateRepository: GPActivityStateRepository
) : GPActivityStateUseCase {
    /**
     * Exposes the repository's own MutableStateFlow, not a copy, so any caller holding this
     * property can write the shared state.
     */
    override val state: MutableStateFlow<GPApplicationState> = activityStateRepository.state
}
