package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenEventTeamLeadersResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for event team leaders; emitted values carry an expiry that controls when
 * cached data is refetched.
 */
interface NextGenEventTeamLeadersDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenEventTeamLeadersResponse>, FlowDataSourceExpiringValue<NextGenEventTeamLeadersResponse>>
