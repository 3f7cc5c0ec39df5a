package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.stats.standings.PlayerListResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source returning a player list response; each emitted value carries an expiry that
 * controls cache reuse.
 */
interface NextGenPlayerListResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<PlayerListResponse>, FlowDataSourceExpiringValue<PlayerListResponse>>
