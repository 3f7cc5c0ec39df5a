package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.domain.LiveStreamsResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Contract for live streams, looked up by a stats api path.
 */
interface LiveStreamsRepository {
    fun getLiveStreams(statsApiPath: String): Publisher<DataState<LiveStreamsResponse, Throwable>>
}
