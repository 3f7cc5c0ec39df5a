package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.multiplex.MultiplexDrawerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MultiplexDrawerUseCasePreview : MultiplexDrawerUseCase {
    override fun maximumSimultaneousStreams(): Flow<Int> {
        return flowOf(5)
    }
}
