package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.platform.GPApplicationState
import kotlinx.coroutines.flow.Flow

interface GPActivityStateUseCase {
    /**
     * Emits the application state; collectors observe every change.
     */
    val state: Flow<GPApplicationState>
}
