package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenComparativeStatsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for comparative stats; each emitted value carries an expiry that decides when
 * the cache is refreshed.
 */
interface NextGenComparativeStatsDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenComparativeStatsResponse>, FlowDataSourceExpiringValue<NextGenComparativeStatsResponse>>
