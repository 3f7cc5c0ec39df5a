package com.evtara.media.sdk.usecase.multiplex

import kotlinx.coroutines.flow.Flow

/**
 * Obtains the number of allowed simultaneous multiplex streams to show the multiplex drawer.
 */
interface MultiplexDrawerUseCase {
    /**
     * The number of allowed simultaneous multiplex streams to show the multiplex drawer.
     */
    fun maximumSimultaneousStreams(): Flow<Int>
}
