package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.NextGenScoringSummaryResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for scoring summaries, emitted as expiring values so stale summaries are
 * refetched after expiry.
 */
interface NextGenScoringSummaryDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenScoringSummaryResponse>, FlowDataSourceExpiringValue<NextGenScoringSummaryResponse>>
