package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for NextGenTeamDetailsResponse; each cached value is paired with expiry data
 * from the request.
 */
interface NextGenTeamDetailsDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenTeamDetailsResponse>, FlowDataSourceExpiringValue<NextGenTeamDetailsResponse>>
