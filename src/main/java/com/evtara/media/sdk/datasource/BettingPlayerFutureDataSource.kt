package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.BettingPlayerFuturesResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source whose cached value expires, holding player futures.
 */
interface BettingPlayerFutureDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<BettingPlayerFuturesResponse>, FlowDataSourceExpiringValue<BettingPlayerFuturesResponse>>
