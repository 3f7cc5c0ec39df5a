package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenStatisticsCompetitorResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for competitor statistics responses; each emitted value carries an expiry that
 * controls when data is refetched.
 */
interface NextGenStatisticsCompetitorsResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenStatisticsCompetitorResponse>, FlowDataSourceExpiringValue<NextGenStatisticsCompetitorResponse>>
