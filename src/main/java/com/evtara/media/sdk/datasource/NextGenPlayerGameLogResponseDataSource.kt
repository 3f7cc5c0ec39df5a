package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerGameLogResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for a player's game log, emitted as expiring values so collectors get
 * refreshed logs after expiry.
 */
interface NextGenPlayerGameLogResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenPlayerGameLogResponse>, FlowDataSourceExpiringValue<NextGenPlayerGameLogResponse>>
