package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.BetSlipInfoResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based variant; the payload is a list of bet slips, so an empty list is a valid result.
 */
interface BetSlipDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<List<BetSlipInfoResponse>>, FlowDataSourceExpiringValue<List<BetSlipInfoResponse>>>
