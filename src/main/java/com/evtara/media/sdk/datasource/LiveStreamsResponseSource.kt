package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.domain.LiveStreamsResponse
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Plain executable request with no expiry wrapper; the response is returned as-is rather than as
 * an expiring value.
 */
interface LiveStreamsResponseSource :
    DataSource<ExecutableDataSourceRequest<LiveStreamsResponse>, LiveStreamsResponse>
