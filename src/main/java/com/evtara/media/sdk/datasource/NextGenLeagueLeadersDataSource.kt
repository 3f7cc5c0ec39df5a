package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.NextGenLeagueLeadersResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based counterpart to the league leaders source; its results carry an expiry and arrive as a
 * stream.
 */
interface NextGenLeagueLeadersDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenLeagueLeadersResponse>, FlowDataSourceExpiringValue<NextGenLeagueLeadersResponse>>
