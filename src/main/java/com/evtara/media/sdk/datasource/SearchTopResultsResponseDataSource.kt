package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for SearchTopResultsResponse; the request carries expiry and the emitted value
 * is wrapped with it.
 */
interface SearchTopResultsResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<SearchTopResultsResponse>, FlowDataSourceExpiringValue<SearchTopResultsResponse>>
