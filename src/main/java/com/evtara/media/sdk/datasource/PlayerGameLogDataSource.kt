package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.PlayerGameLogResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Game log entries come as a list wrapped once in ExpiringValue.
 */
interface PlayerGameLogDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<List<PlayerGameLogResponse>>, ExpiringValue<List<PlayerGameLogResponse>>>
