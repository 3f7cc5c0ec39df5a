package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.sapi.Content
import com.evtara.media.sdk.model.sapi.SearchResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based search typed to Content results; the whole SearchResponse shares one expiry, separate
 * from article search.
 */
interface SearchContentsResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<SearchResponse<Content>>, FlowDataSourceExpiringValue<SearchResponse<Content>>>
