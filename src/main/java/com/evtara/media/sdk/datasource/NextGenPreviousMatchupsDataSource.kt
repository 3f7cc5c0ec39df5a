package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenPreviousMatchupsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for previous matchups; emitted values carry an expiry controlling when cached
 * results are refreshed.
 */
interface NextGenPreviousMatchupsDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenPreviousMatchupsResponse>, FlowDataSourceExpiringValue<NextGenPreviousMatchupsResponse>>
