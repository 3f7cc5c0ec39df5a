package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Search history is a list of plain strings held in an expiring flow value.
 */
interface SearchHistoryResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<List<String>>, FlowDataSourceExpiringValue<List<String>>>
