package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerNewsReportResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for a player news report; emitted values carry an expiry so stale reports are
 * refetched.
 */
interface NextGenPlayerNewsReportResponseDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenPlayerNewsReportResponse>, FlowDataSourceExpiringValue<NextGenPlayerNewsReportResponse>>
