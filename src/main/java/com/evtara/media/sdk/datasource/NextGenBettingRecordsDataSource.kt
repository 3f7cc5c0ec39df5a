package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingRecordsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for betting records; each emitted value carries an expiry that governs when
 * cached data is refetched.
 */
interface NextGenBettingRecordsDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenBettingRecordsResponse>, FlowDataSourceExpiringValue<NextGenBettingRecordsResponse>>
