package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerPropsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for player props, emitted as expiring values so cached props refresh once
 * their expiry passes.
 */
interface NextGenPlayerPropsDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenPlayerPropsResponse>, FlowDataSourceExpiringValue<NextGenPlayerPropsResponse>>
