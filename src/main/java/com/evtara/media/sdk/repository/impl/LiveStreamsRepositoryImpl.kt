package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.LiveStreamsResponseSource
import com.evtara.media.sdk.http.datacrunch.StatsApi
import com.evtara.media.sdk.model.domain.LiveStreamsResponse
import com.evtara.media.sdk.repository.LiveStreamsRepository
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class LiveStreamsRepositoryImpl(
    private val statsApi: StatsApi,
    private val liveStreamsResponseSource: LiveStreamsResponseSource,
) : LiveStreamsRepository {

    private fun requestLiveStreams(statsApiPath: String): Publisher<LiveStreamsResponse> {
        return statsApi.fetchLiveStreams(statsApiPath)
    }

    override fun getLiveStreams(statsApiPath: String): Publisher<DataState<LiveStreamsResponse, Throwable>> {
        // This request is always USE_CACHE and keyed by statsApiPath, with no expiry set here.
        // Callers have no way to force a refetch through this method.
        return liveStreamsResponseSource.read(ExecutableDataSourceRequest(statsApiPath, DataSourceRequest.Type.USE_CACHE) {
            requestLiveStreams(statsApiPath)
        })
    }
}
