package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamLeadersResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for NextGenTeamLeadersResponse; requests and results both carry expiry so
 * cached leaders can go stale.
 */
interface NextGenTeamLeadersDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenTeamLeadersResponse>, FlowDataSourceExpiringValue<NextGenTeamLeadersResponse>>
