package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerStatsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for player stats responses; each emitted value carries an expiry that decides
 * when to refetch.
 */
interface NextGenPlayerStatsResponseDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenPlayerStatsResponse>, FlowDataSourceExpiringValue<NextGenPlayerStatsResponse>>
