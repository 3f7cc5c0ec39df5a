package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingInfoResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source: betting info is emitted as a stream of expiring values, letting collectors
 * see refreshes after expiry.
 */
interface NextGenBettingInfoDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenBettingInfoResponse>, FlowDataSourceExpiringValue<NextGenBettingInfoResponse>>
