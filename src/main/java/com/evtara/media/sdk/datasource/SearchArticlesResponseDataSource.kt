package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.sapi.Article
import com.evtara.media.sdk.model.sapi.SearchResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based search typed to Article results; the whole SearchResponse shares one expiry, separate
 * from content search.
 */
interface SearchArticlesResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<SearchResponse<Article>>, FlowDataSourceExpiringValue<SearchResponse<Article>>>
