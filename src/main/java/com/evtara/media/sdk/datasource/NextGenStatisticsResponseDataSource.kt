package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.stats.NextGenStatisticsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for NextGenStatisticsResponse; requests carry an expiry, so cached values are
 * wrapped with their expiring metadata.
 */
interface NextGenStatisticsResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenStatisticsResponse>, FlowDataSourceExpiringValue<NextGenStatisticsResponse>>
