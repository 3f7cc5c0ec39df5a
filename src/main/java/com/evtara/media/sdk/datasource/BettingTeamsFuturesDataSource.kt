package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.BettingTeamsFuturesResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source whose cached value expires; a single response yields a list of team futures.
 */
interface BettingTeamsFuturesDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<List<BettingTeamsFuturesResponse>>, FlowDataSourceExpiringValue<List<BettingTeamsFuturesResponse>>>
