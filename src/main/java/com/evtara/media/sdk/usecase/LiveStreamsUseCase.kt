package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.domain.LiveStreamsResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface LiveStreamsUseCase {
    /**
     * Loading and errors are reported through DataState rather than thrown.
     */
    val liveStreams: Publisher<DataState<LiveStreamsResponse, Throwable>>
}
