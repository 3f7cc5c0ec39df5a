package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenScoreByPeriodResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for score-by-period data; each emitted value carries an expiry that governs
 * cache refresh.
 */
interface NextGenScoreByPeriodDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenScoreByPeriodResponse>, FlowDataSourceExpiringValue<NextGenScoreByPeriodResponse>>
